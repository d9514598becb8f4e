/*
 * Puts the Compose OneLineCalendar inside an ordinary View, with @JvmOverloads supplying the
 * constructors that layout inflation needs. mode and onDateChanged are Compose state, so assigning
 * either from view code recomposes Content. The listener is passed through as it is, null
 * included.
 */
package com.supersonic.evvaria.util.ui

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.AbstractComposeView
import lordavik.ui.DateListener
import lordavik.ui.OneLineCalendar
import lordavik.ui.PeriodType
import java.util.Calendar

/**
 * Hosts the OneLineCalendar strip in a layout. A new mode starts the strip again at today.
 */
class OneLineCalendarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AbstractComposeView(context, attrs) {
    var mode by mutableStateOf(PeriodType.MONTH)
    var onDateChanged: DateListener? by mutableStateOf(null)

    @Composable
    override fun Content() {
        key(mode) {
            // Calendar.getInstance() gives the current date in the default time zone.
            OneLineCalendar(onDateChanged, mode, Calendar.getInstance())
        }
    }
}
