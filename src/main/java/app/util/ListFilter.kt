package app.util

import app.evvaria.dto.ApiaryHiveSummary
import app.evvaria.dto.ApiaryHives
import app.evvaria.dto.HiveInspections2
import app.enums.ApiaryStatus
import app.enums.HiveStatus
import com.supersonic.evvaria.R
import com.supersonic.evvaria.mvp.model.Hive

object ListFilter {

    /**
     * Maps a weather icon name to a drawable; null and any unlisted name fall back to
     * weather_manycloud.
     */
    fun weatherIconRes(icon: String?): Int {
        return when (icon) {
            "clear-night" -> R.drawable.weather_clear_night
            "clear-day" -> R.drawable.weather_clear_day
            "rain" -> R.drawable.weather_rain
            "snow" -> R.drawable.weather_snow
            "sleet" -> R.drawable.weather_sleet
            "fog" -> R.drawable.weather_fog
            "cloudy" -> R.drawable.weather_cloudy
            "partly-cloudy-night" -> R.drawable.weather_partlycloudy_night
            "partly-cloudy-day" -> R.drawable.weather_partlycloudy_day
            "wind" -> R.drawable.weather_wind
            else -> R.drawable.weather_manycloud
        }
    }

    /**
     * Orders hives by number using compareValues, which places null before any non-null value.
     */
    private object HiveComparator : Comparator<Hive> {
        override fun compare(h1: Hive, h2: Hive): Int = compareValues(h1.number, h2.number)
    }

    private object HiveNodeComparator : Comparator<HiveInspections2> {
        override fun compare(h1: HiveInspections2, h2: HiveInspections2): Int =
            compareValues(h1.hive.number, h2.hive.number)
    }

    /**
     * Sorts every apiary's hives in place, so the passed list's items are modified even when the
     * filtered result is discarded.
     */
    fun filterDeleted(list: List<ApiaryHives>?, userManager: UserSession): List<ApiaryHives>? {
        // Sort hives for all users, based on Hive.number
        list?.forEach {
            it.hives = it.hives.sortedWith(HiveComparator)
        }

        // Trial users without full access see one apiary with at most five hives
        if (!CsvSupport.hasFullAccess(userManager) && userManager.isTrial) {
            // The deleted-apiary filter runs before take(1), so the single apiary shown is the
            // first one not deleted, in the list's existing order.
            return list
                ?.filter { it.apiary.status != ApiaryStatus.DELETED }
                ?.take(1)
                ?.apply {
                    // An empty list after filtering skips the hive trim instead of failing on
                    // index 0.
                    if (isNotEmpty()) {
                        // Deleted hives are removed before take(5), so a trial user sees up to
                        // five live hives, e.g. seven hives with two deleted leave five.
                        this[0].hives = this[0].hives.filter {
                            it.status != HiveStatus.DELETED
                        }.take(5)
                    }
                }
        }

        return list?.filter { it.apiary.status != ApiaryStatus.DELETED }
    }

    /**
     * Unlike filterDeleted, this keeps deleted lordavik and removes deleted hives only when
     * showAll is false.
     */
    fun filterDeletedNested(
        list: List<ApiaryHiveSummary>?, // nested apiary data
        showAll: Boolean,
        userManager: UserSession
    ): List<ApiaryHiveSummary>? {
        // Sort hives for all users, based on Hive.number
        list?.forEach {
            it.hives = it.hives.sortedWith(HiveNodeComparator)
        }

        // Hive filtering happens before the trial cut below, so the five-hive cap counts only the
        // hives left after it.
        if (!showAll) {
            list?.forEach {
                it.hives = it.hives.filter { hive ->
                    hive.hive.status != HiveStatus.DELETED
                }
            }
        }

        // Trial users without full access see one apiary with at most five hives
        if (!CsvSupport.hasFullAccess(userManager) && userManager.isTrial) {
            // The returned list holds at most the first apiary; with showAll true its five hives
            // may include deleted ones.
            return list?.take(1)?.apply {
                if (isNotEmpty() && this[0].hives.isNotEmpty()) {
                    this[0].hives = this[0].hives.take(5)
                }
            }
        }

        return list
    }
}
