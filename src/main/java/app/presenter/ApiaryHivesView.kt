/*
 * showHives takes a non-null list of VetInspection records; this view declares no loading calls of
 * its own.
 */
package app.presenter

import com.supersonic.evvaria.mvp.model.VetInspection

/**
 * The vet inspections of an apiary, as ApiaryHivesPresenter loads them.
 */
interface ApiaryHivesView : BaseViewContract {
    fun showHives(inspections: List<VetInspection>)
}
