/*
 * Loads the apiary list for the yield screen and sums one hive's inspection weights over a
 * calendar year. loadYields removes deleted apiaries using the session. It shows the hives state
 * only when at least one apiary has hives, and the empty state otherwise. getYearlyTotal builds
 * the year's bounds with Calendar and asks the inspection repository for the sum.
 */
package app.presenter

import app.evvaria.dto.LordavikState
import app.evvaria.dto.ApiaryHives
import app.dao.ApiaryDao
import app.dao.InspectionDao
import app.dao.UserDao
import logging.Logger
import app.network.api.EvvaRiaApi
import app.util.ListFilter
import app.util.UserSession
import java.util.Calendar
import javax.inject.Inject

class YieldPresenter @Inject constructor() : BasePresenter2<CoreViewContract>() {

    @Inject
    @JvmField
    var apiaryRepository: ApiaryDao? = null

    @Inject
    @JvmField
    var userSession: UserSession? = null

    @Inject
    @JvmField
    var harvestRepository: UserDao? = null

    @Inject
    @JvmField
    var hiveStatsRepository: EvvaRiaApi? = null

    @Inject
    @JvmField
    var weightRepository: InspectionDao? = null

    fun loadYields() {
        getView()?.showLoading()
        // getAll may give null, which the isNullOrEmpty check below handles.
        val lordavik = ListFilter.filterDeleted(apiaryRepository?.getAll(), userSession!!)
        // For example, two apiaries that both have empty hive lists produce LordavikEmpty.
        if (!lordavik.isNullOrEmpty() && !hasNoData(lordavik)) {
            getView()?.hideLoading()
            getView()?.showResult(
                LordavikState.LordavikHives(lordavik)
            )
        } else {
            getView()?.hideLoading()
            getView()?.showResult(LordavikState.LordavikEmpty)
        }
    }

    fun getYearlyTotal(hiveId: String, year: Int): Double? {
        val startDate = Calendar.getInstance()
        // Calendar months are zero-based, so 0 is January and 11 is December; set does not clear
        // milliseconds, so both bounds keep the current millisecond value.
        startDate.set(year, 0, 1, 0, 0, 0) // January 1

        val endDate = Calendar.getInstance()
        // The range ends at 23:59:00 on December 31.
        endDate.set(year, 11, 31, 23, 59, 0) // December 31

        // Any exception, including the one thrown by !! when the repository or the sum is null,
        // returns 0.0, so this method does not return null.
        try {
            return weightRepository?.sumInspections(
                hiveId,
                startDate.time,
                endDate.time
            )!!
        } catch (e: Exception) {
            e.printStackTrace()
            Logger.log("Error $Unit")
            return 0.0
        }
    }

    /**
     * all is true for an empty list, but loadYields checks for an empty list before calling this.
     */
    private fun hasNoData(result: List<ApiaryHives>): Boolean {
        return result.all { apiaryHive: ApiaryHives -> apiaryHive.hives.isEmpty() }
    }
}
