/*
 * showHives accepts a nullable list, so the view must handle null as well as an empty list.
 */
package app.presenter

import app.evvaria.dto.HiveInspections

/**
 * An apiary's hives with their inspections, sorted and filtered by ApiaryInspectionsPresenter.
 */
interface InspectionListView : BaseViewContract {
    fun showHives(hives: List<HiveInspections>?)
}
