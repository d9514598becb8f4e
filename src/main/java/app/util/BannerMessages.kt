/*
 * Builds banner texts from localised string resources and the current or given month. Each method
 * returns null when no banner applies, so the caller can hide the banner.
 */
package app.util

import android.content.Context
import app.enums.HiveType
import com.supersonic.evvaria.R
import com.supersonic.evvaria.mvp.model.Inspection

/**
 * Texts of the warning banners on the inspection screens; null when there is nothing to warn of.
 */
object BannerMessages {

    /** Names the hive's last inspection and how many days ago it was. */
    fun buildMessage(prevInspection: Inspection?, @Suppress("UNUSED_PARAMETER") apiaryId: String, context: Context): String? {
        // No previous inspection, or one without a date, means no banner.
        val date = prevInspection?.date ?: return null
        // The resource is filled with the date in the default format and the number of days
        // DateUtils.daysBetween counts from that date to now.
        return context.getString(R.string.banner_last_inspection, DateUtils.formatDefault(date),
            DateUtils.daysBetween(date, java.util.Date()))
    }

    /** Late summer, once the honey is off, is when the mites are treated: the medicine step says so. */
    fun messageFor(context: Context, @Suppress("UNUSED_PARAMETER") apiaryId: String): String? {
        val month = DateUtils.getMonthIndex(java.util.Date())
        // The range is compared against Calendar's month constants, so the banner shows from July
        // through September inclusive.
        return if (month in java.util.Calendar.JULY..java.util.Calendar.SEPTEMBER) context.getString(R.string.medicine_varroa_desc) else null
    }

    /** Syrup in the cold months ferments and chills the colony: the feeding form says so. */
    fun getFeedingMessage(date: java.util.Date, type: HiveType, context: Context): String? {
        val month = DateUtils.getMonthIndex(date)
        // Cold means November to February, which wraps the year end. That is why it tests up to
        // FEBRUARY or from NOVEMBER with an or, not a single range.
        val cold = month <= java.util.Calendar.FEBRUARY || month >= java.util.Calendar.NOVEMBER
        // Only syrup in a cold month gets the warning; any other feed type, or a warm month, gives
        // null.
        return if (type == HiveType.SYRUP && cold) context.getString(R.string.banner_feeding_syrup_cold) else null
    }
}
