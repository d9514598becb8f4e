/*
 * Shows a month or year title between back and forward arrows. Each arrow shifts the remembered
 * Calendar by one period, rebuilds the title and reports the new date to the optional listener.
 * The Calendar is shifted in place and never reassigned, so the title state is what triggers
 * recomposition. That recomposition also re-evaluates whether the forward arrow is enabled.
 */
package lordavik.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowLeft
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

@Composable
fun OneLineCalendar(onDateChanged: DateListener?, mode: PeriodType, initDate: Calendar, modifier: Modifier = Modifier) {
    // remember has no key, so the caller's initDate object itself is the one shifted, and a
    // different initDate passed later is ignored.
    val calendar = remember {
        mutableStateOf(initDate)
    }
    val title = remember {
        mutableStateOf("")
    }
    // Runs on every composition so a changed mode shows at once; writing an equal string does not
    // schedule another recomposition.
    title.update(formatTitle(mode, calendar.calendarOf))
    Row(horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.CenterVertically){
        IconButton(modifier = modifier, onClick = {
            if (mode == PeriodType.MONTH) {
                (calendar.calendarOf).add(Calendar.MONTH, -1)
            }
            else {
                (calendar.calendarOf).add(Calendar.YEAR, -1)
            }
            title.update(formatTitle(mode, calendar.calendarOf))
            onDateChanged.apply {
                // A new Date is built from the millis so the listener gets a value that later
                // shifts of the shared Calendar do not change.
                this?.onDateChanged(Date(calendar.calendarOf.timeInMillis))
            }
        }){
            Icon(Icons.Filled.KeyboardArrowLeft, contentDescription = null)
        }
        Text(text = title.text, style = MaterialTheme.typography.h6)
        IconButton(modifier = modifier,
            enabled = isNextAvailable(mode, calendar.calendarOf),
            onClick = {
                if (mode == PeriodType.MONTH) {
                    (calendar.calendarOf).add(Calendar.MONTH, 1)
                }
                else {
                    (calendar.calendarOf).add(Calendar.YEAR, 1)
                }
                title.update(formatTitle(mode, calendar.calendarOf))
                onDateChanged.apply {
                    this?.onDateChanged(Date(calendar.calendarOf.timeInMillis))
                }
            }){
            Icon(Icons.Filled.KeyboardArrowRight, contentDescription = null)
        }
    }
}

private fun formatTitle(mode: PeriodType, calendar: Calendar): String {
    return if (mode == PeriodType.MONTH) { // full month name followed by the year
        // The pattern is resolved with the default locale and a new formatter is built on each
        // call.
        SimpleDateFormat("LLLL").format(calendar.time) + " " + calendar.get(Calendar.YEAR)
    }
    else {
        calendar.get(Calendar.YEAR).toString()
    }
}

/**
 * Reading these in composition subscribes to the state, but in-place Calendar changes do not
 * notify it.
 */
private val MutableState<Calendar>.calendarOf: Calendar
    get() = this.value

private val MutableState<String>.text: String
    get() = this.value

private fun MutableState<String>.update(text: String) {
    this.value = text
}


@Composable
private fun isNextAvailable(mode: PeriodType, calendar: Calendar): Boolean {
    val now = Calendar.getInstance()
    var result = false
    if (if (mode == PeriodType.YEAR) {
            calendar.get(Calendar.YEAR) < now.get(Calendar.YEAR)
        } else {
            calendar.get(Calendar.YEAR) < now.get(Calendar.YEAR)
                    || calendar.get(Calendar.MONTH) < now.get(Calendar.MONTH)
        }
    ) result = true
    return result
}
