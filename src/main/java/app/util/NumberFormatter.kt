/*
 * Converts and labels temperatures using only the locale's country code.
 */
package app.util

import java.util.Locale

/**
 * Temperatures, which the server sends in Celsius, in the unit of the user's locale: Fahrenheit
 * where that is the everyday unit, Celsius elsewhere.
 */
object NumberFormatter {
    private val fahrenheitCountries = setOf("US", "LR", "MM", "BS", "BZ", "KY", "PW")

    /**
     * For example, 20.0 in en_US gives 20 * 9 / 5 + 32 = 68.0. A locale without a country keeps
     * Celsius.
     */
    fun format(celsius: Double, locale: Locale): Double =
        if (locale.country in fahrenheitCountries) celsius * 9 / 5 + 32 else celsius

    fun unitSymbol(locale: Locale): String = if (locale.country in fahrenheitCountries) "F" else "C"
}
