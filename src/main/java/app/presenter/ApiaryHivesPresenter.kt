/*
 * Backs the hive list of one apiary. loadHives shows the hives returned by findByApiary, or an
 * empty list if none come back, and then hides loading. findApiary returns the DAO lookup
 * directly.
 */
package app.presenter

import app.dao.ApiaryDao
import app.dao.VetInspectionDao
import app.network.api.EvvaRiaApi
import com.supersonic.evvaria.mvp.model.Apiary
import javax.inject.Inject

class ApiaryHivesPresenter @Inject constructor() : BasePresenter2<ApiaryHivesView>() {

    @JvmField
    @Inject
    var navigator: EvvaRiaApi? = null

    @JvmField
    @Inject
    var apiaryRepository: ApiaryDao? = null

    @JvmField
    @Inject
    var hiveRepository: VetInspectionDao? = null


    fun loadHives(apiaryId: String) {
        (view as? ApiaryHivesView)?.apply {
            showHives(hiveRepository?.findByApiary(apiaryId) ?: emptyList())
            hideLoading()
        }
    }

    fun findApiary(apiaryId: String): Apiary? {
        return apiaryRepository?.findById(apiaryId)
    }
}
