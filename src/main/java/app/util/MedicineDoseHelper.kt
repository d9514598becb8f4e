/*
 * Formats and parses medicine doses as a value and a unit label joined by one space, and rates a
 * month's mite count as an infestation level.
 */
package app.util

import android.content.Context
import app.enums.FeedingUnit
import app.enums.InfestationLevel
import com.supersonic.evvaria.mvp.model.Medicine

object MedicineDoseHelper {

    /** The screens reach these helpers as MedicineDoseHelper.instance. */
    val instance get() = this

    fun describeMedicine(context: Context?, md: Medicine): String {
        // The unit is read, and must be non-null, only when a context is given.
        val unitValue = context?.getString(md.unit!!.labelRes)
        return md.value.toString() + ' ' + unitValue
    }

    fun parseDoseUnit(context: Context, dose: String): FeedingUnit {
        // Expects the text describeMedicine builds; only the word after the first space is
        // matched, and a dose with no space throws.
        val s = dose.split(" ")
        return FeedingUnit.findByString(context, s[1])
    }

    fun parseDoseAmount(dose: String): Double {
        val s = dose.split(" ")
        return s[0].toDouble()
    }

    fun riskLevel(month: Int, mites: Int): InfestationLevel {
        // Months 1 to 11 each have their own bounds, and any other value, such as 12 or 0, uses
        // month 1's rule; for month 2, 5 mites is MEDIUM, 8 is HIGH and 1 is LOW, while months 1
        // and 11 have no MEDIUM band.
        return when (month) {
            1 ->
                if (mites > 2) InfestationLevel.HIGH else InfestationLevel.LOW
            2 ->
                if (mites in 2..7) InfestationLevel.MEDIUM else if (mites > 7) InfestationLevel.HIGH else InfestationLevel.LOW
            3 ->
                if (mites in 2..9) InfestationLevel.MEDIUM else if (mites > 9) InfestationLevel.HIGH else InfestationLevel.LOW
            4 ->
                if (mites in 1..8) InfestationLevel.MEDIUM else if (mites > 8) InfestationLevel.HIGH else InfestationLevel.LOW
            5 ->
                if (mites in 1..7) InfestationLevel.MEDIUM else if (mites > 7) InfestationLevel.HIGH else InfestationLevel.LOW
            6 ->
                if (mites in 1..7) InfestationLevel.MEDIUM else if (mites > 7) InfestationLevel.HIGH else InfestationLevel.LOW
            7 ->
                if (mites in 1..8) InfestationLevel.MEDIUM else if (mites > 8) InfestationLevel.HIGH else InfestationLevel.LOW
            8 ->
                if (mites in 3..8) InfestationLevel.MEDIUM else if (mites > 8) InfestationLevel.HIGH else InfestationLevel.LOW
            9 ->
                if (mites in 5..8) InfestationLevel.MEDIUM else if (mites > 8) InfestationLevel.HIGH else InfestationLevel.LOW
            10 ->
                if (mites in 7..8) InfestationLevel.MEDIUM else if (mites > 8) InfestationLevel.HIGH else InfestationLevel.LOW
            11 ->
                if (mites > 9) InfestationLevel.HIGH else InfestationLevel.LOW
            else ->
                if (mites > 2) InfestationLevel.HIGH else InfestationLevel.LOW
        }
    }
}
