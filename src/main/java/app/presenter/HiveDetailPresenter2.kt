/*
 * Looks up a hive by its local id and sends that hive's medicine records to the attached chart
 * view.
 */
package app.presenter

import app.dao.HiveDao
import app.dao.MedicineDao
import app.network.api.EvvaRiaApi
import com.supersonic.evvaria.mvp.model.Hive
import javax.inject.Inject

class HiveDetailPresenter2 @Inject constructor() : BasePresenter2<ChartViewContract>() {

    @JvmField @Inject var hiveRepository: HiveDao? = null
    @JvmField @Inject var medicineRepository: MedicineDao? = null

    @JvmField @Inject var resourceProvider: EvvaRiaApi? = null

    fun getHive(hiveId: String) : Hive? {
        return hiveRepository?.findHiveByLocalId(hiveId)
    }

    fun loadInspections(hiveId : String) {
        (getView() as ChartViewContract?)?.showLoading()
        // The records come from the medicine DAO, not an inspection DAO, and are shown after
        // showLoading.
        val inspectionList = medicineRepository?.getByHive(hiveId)
        (getView() as ChartViewContract?)?.showChart(inspectionList!!)
    }
}
