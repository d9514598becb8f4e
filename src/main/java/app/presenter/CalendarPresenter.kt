/*
 * Loads a hive's inspections for one calendar year and hands them to the attached view between
 * showLoading and hideLoading, and also looks up apiary names. Dependencies are nullable injected
 * fields, so a missing DAO yields null rather than an error.
 */
package app.presenter

import app.dao.ApiaryDao
import app.dao.InspectionDao
import app.dao.UserDao
import app.network.api.EvvaRiaApi
import java.util.Calendar
import javax.inject.Inject

class CalendarPresenter @Inject constructor() : BasePresenter2<CalendarView2>() {

    @Inject @JvmField
    var reminderRepository: UserDao? = null
    @Inject @JvmField
    var apiaryRepository: ApiaryDao? = null
    @Inject @JvmField
    var calendarRepository: InspectionDao? = null
    @Inject @JvmField
    var resourceProvider: EvvaRiaApi? = null

    fun getApiaryName(apiaryId: String): String? {
        return apiaryRepository?.getNameById(apiaryId)
    }

    fun loadYearCalendar(hiveId: String, year: Int) {
        (getView() as CalendarView2?)?.showLoading()
        val startCalendar = Calendar.getInstance()
        // Calendar months are zero-based, so month 0 is January and the range opens at 00:00:00 on
        // 1 January of the given year.
        startCalendar.set(year, 0, 1, 0, 0, 0)
        val finishCalendar = Calendar.getInstance()
        // Month 11 is December, so the range closes at 23:59:00 on 31 December of the same year,
        // in the default time zone.
        finishCalendar.set(year, 11, 31, 23, 59, 0)
        val inspections = calendarRepository?.findInspectionsBetween(
                hiveId, startCalendar.time, finishCalendar.time
        )
        (getView() as CalendarView2?)?.showInspections(inspections)
        (getView() as CalendarView2?)?.hideLoading()
    }
}
