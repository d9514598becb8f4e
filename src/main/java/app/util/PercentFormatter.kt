package app.util

import java.text.NumberFormat
import java.util.Currency

/**
 * Number formatting for the screens: amounts with at most two decimals, and money in a currency.
 */
object PercentFormatter {

    /** An amount with at most two decimals in the default locale, e.g. 12.5 as "12.5". */
    fun format(value: Double): String {
        val format = NumberFormat.getNumberInstance()
        format.maximumFractionDigits = 2
        return format.format(value)
    }

    /** A share in whole percent, such as a frame's brood: 70 gives "70%". */
    fun format(value: Int): String = format(value.toDouble()) + "%"

    /** An amount of money in the currency with the given ISO code, e.g. 70.0 and "EUR" as "€70.00". */
    fun format(value: Double, currencyCode: String): String {
        val format = NumberFormat.getCurrencyInstance()
        format.currency = Currency.getInstance(currencyCode)
        return format.format(value)
    }

    /** A wind speed in metres per second, e.g. 3.0 as "3 m/s". */
    fun formatSpeed(value: Double): String = format(value) + " m/s"

    /** A share in whole percent, or "-" when there is none. */
    fun formatPercent(value: Double?): String = value?.let { formatPercentLess(it) } ?: "-"

    /** A share in whole percent, e.g. 35.4 as "35%". */
    fun formatPercentLess(value: Double): String {
        val format = NumberFormat.getNumberInstance()
        format.maximumFractionDigits = 0
        return format.format(value) + "%"
    }
}
