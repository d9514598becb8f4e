/*
 * Compares the picker's UTC milliseconds with the device clock at each check, so today stays
 * selectable and later days do not.
 */
package app.report

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SelectableDates

/** A report's period can be any day up to today. */
@OptIn(ExperimentalMaterial3Api::class)
class ReportSelectableDates : SelectableDates {
    override fun isSelectableDate(utcTimeMillis: Long): Boolean = utcTimeMillis <= System.currentTimeMillis()
}
