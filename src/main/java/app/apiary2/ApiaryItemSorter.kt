/*
 * Searches an apiary's hive inspections on a background context, orders them by the chosen filter,
 * and returns a flow that emits the sorted list once. Priority order uses a score computed per
 * inspection from several HiveUtils checks.
 */
package app.apiary2

import app.evvaria.dto.HiveInspections
import app.enums.InspectionFilter
import app.util.HiveUtils
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext
import app.repository.ApiaryRepository

class ApiaryItemSorter(private val apiaryRepository: ApiaryRepository) {
    private fun sortItems(filter: InspectionFilter, inspections: List<HiveInspections>): List<HiveInspections> {
        return when (filter) {
            // Sorts ascending by strength index, then score, then hive number, and reverses the
            // whole list, so the strongest comes first and ties fall to the higher hive number.
            InspectionFilter.STRENGTH -> inspections.sortedWith(compareBy({ HiveUtils.getFamilyStrengthIndex(it) }, { HiveUtils.getFamilyScore(it) }, { it.hive.number })).reversed()
            InspectionFilter.NUMBER -> inspections.sortedWith(NumberComparator())
            // Ascending by computed priority; the sort is stable, so equal priorities keep the
            // order the repository returned.
            InspectionFilter.PRIORITY -> inspections.sortedWith(Comparator{a, b -> compareValues(priorityOf(a), priorityOf(b))})
        }
    }

    suspend fun fetchSortedItems(apiaryId: String, reverse: Boolean, filter: InspectionFilter, filterJointId: String, bgDispatcher: CoroutineContext): Flow<List<HiveInspections>> {
        val inspections = withContext(bgDispatcher) {
            // The reverse flag is handled only by the repository search; sortItems ignores it.
            val inspections = apiaryRepository.searchHives(apiaryId, filterJointId, reverse)
            sortItems(filter, inspections)
        }
        return flow {
            emit(inspections)
        }
    }

    /**
     * Orders by hive number ascending; used for the NUMBER filter.
     */
    class NumberComparator : Comparator<HiveInspections> {
        override fun compare(a: HiveInspections, b: HiveInspections): Int {
            return compareValues(a.hive.number, b.hive.number)
        }
    }

    // Lower values come first when sorting by priority
    private fun priorityOf(i: HiveInspections): Int {
        // Each check that holds lowers the score from 100; for example, an empty, marked hive with
        // no other checks scores 100 - 5 - 2 = 93 and sorts before a hive that is only flagged
        // (99).
        var priority = 100

        if (HiveUtils.isEmptyHive(i)) {
            priority -= 5
        }
        if (HiveUtils.hasActiveDrone(i)) {
            priority--
        }
        if (HiveUtils.isFamilyFlagged(i)) {
            priority--
        }
        if (HiveUtils.isFamilyVeryWeak(i)) {
            priority--
        }
        if (HiveUtils.isFamilyActiveWithW(i)) {
            priority -= 2
        }
        if (HiveUtils.isFamilyTreated(i)) {
            priority--
        }
        if (HiveUtils.isFamilyTreated(i)) {
            priority--
        }
        if (HiveUtils.isFamilyUnderTreatment(i)) {
            priority--
        }
        if (HiveUtils.isHiveMarked(i)) {
            priority -=2
        }

        return priority
    }
}
