/*
 * Date helpers over java.text formats, Calendar and Joda DateTime, held in a companion object with
 * no shared state. Most formatters build a new DateFormat on each call and use the device's
 * default locale and time zone, and the variants that take a nullable date return "-" for null.
 * Each method that reads the clock reads the current moment on its own, so values from two calls
 * can fall on either side of a boundary such as midnight.
 */
package app.util

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import org.joda.time.DateTime

class DateUtils {

    companion object {

        /** The screens reach these helpers as DateUtils.formatter or DateUtils.instance. */
        val formatter get() = this
        val instance get() = this

        fun currentYear() = getYear()

        fun currentMonth() = getMonth()

        fun currentDay() = getDayOfMonth()

        fun formatCalendar(date: Calendar) = formatDate(date)

        fun formatDate(date: Date): String = DateFormat.getDateInstance().format(date)

        fun getDayOfMonth() = Calendar.getInstance().get(Calendar.DATE)

        fun getHourOfDay() = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)

        fun getMinute() = Calendar.getInstance().get(Calendar.MINUTE)

        /**
         * Calendar.MONTH is zero-based, so January gives 0 and December gives 11; currentMonth and
         * getMonthIndex follow the same rule.
         */
        fun getMonth() = Calendar.getInstance().get(Calendar.MONTH)

        fun getYear() = Calendar.getInstance().get(Calendar.YEAR)

        /**
         * Counts whole 24-hour blocks with integer division, which truncates toward zero: 47 hours
         * gives 1, and a date after now gives a negative count.
         */
        fun daysBetween(date: Date?, now: Date?) : Int {
            if (date == null || now == null)
                return 0
            return ((now.time - date.time) / 86400000).toInt()
        }

        fun formatDate(date: Calendar): String {
            return DateFormat.getDateInstance().format(date.time)
        }

        /**
         * A fixed US locale and the GMT zone keep day and month names and the time in the
         * HTTP-date form whatever the device settings are.
         */
        fun formatHttpDate(date: Date): String {
            val httpPattern = "EEE, dd MMM yyyy HH:mm:ss 'GMT'"
            val dateFormat = SimpleDateFormat(httpPattern, Locale.US)
            dateFormat.timeZone = TimeZone.getTimeZone("GMT")
            return dateFormat.format(date)
        }

        fun formatDefault(date: Date?) : String {
            val dateFormat = DateFormat.getDateInstance()
            return date?.let { dateFormat.format(date) } ?: "-"
        }

        fun formatDateTime(date: Date?): String {
            return date?.let { DateFormat.getDateTimeInstance().format(it) } ?: "-"
        }

        fun formatTime(date: Date?): String {
            return date?.let { DateFormat.getTimeInstance(DateFormat.SHORT).format(it) } ?: "-"
        }

        fun formatWithPattern(date: Date?, formatPattern: String?) : String {
            // A null formatPattern makes SimpleDateFormat throw NullPointerException and an
            // invalid one IllegalArgumentException; names come from the default locale.
            return date?.let { SimpleDateFormat(formatPattern).format(it) } ?: "-"
        }

        fun formatShortWeekday(date: Date?): String {
            return date?.let { SimpleDateFormat("EEE").format(it) } ?: "-"
        }

        fun formatWeekdayTime(date: Date?): String {
            return date?.let { SimpleDateFormat("EEEE HH:mm").format(it) } ?: "-"
        }

        /**
         * Uses the default time zone and leaves the input's milliseconds as they are, so the
         * result is 23:59:59 plus those milliseconds.
         */
        fun endOfDay(date: Date): Date {
            return DateTime(date)
                    .withHourOfDay(23)
                    .withMinuteOfHour(59)
                    .withSecondOfMinute(59)
                    .toDate()
        }

        /**
         * Adding to DAY_OF_YEAR rolls over into the next month or year when needed; a negative
         * days value moves backward.
         */
        fun addDays(date: Date, days: Int) : Date {
            val calendar = Calendar.getInstance()
            calendar.time = date
            calendar.add(Calendar.DAY_OF_YEAR, days)
            return calendar.time
        }

        fun getMonthIndex(date: Date): Int {
            val cal = Calendar.getInstance()
            cal.time = date
            return cal.get(Calendar.MONTH)
        }

        fun getMonthName(date: Date): String {
            val cal = Calendar.getInstance()
            cal.time = date
            // "LLLL" gives the standalone month name in the default locale; capitalize()
            // uppercases the first letter for languages that write month names in lower case.
            val timeForatter = SimpleDateFormat("LLLL")
            return timeForatter.format(date).capitalize()
        }

        fun subtractDays(date: Date, days: Int): Date {
            val calendar = Calendar.getInstance()
            calendar.time = date
            calendar.add(Calendar.DAY_OF_YEAR, -days)
            return calendar.time
        }

        /**
         * Expects the default locale's medium date form, the same form formatDate produces; any
         * other text makes parse throw ParseException.
         */
        fun parseDate(string: String): Date {
            return DateFormat.getDateInstance().parse(string)
        }
    }
}
