package app.presenter

import app.dao.HiveDao
import app.dao.MedicineDao
import app.network.api.EvvaRiaApi
import com.supersonic.evvaria.mvp.model.Hive

class HiveDetailPresenter2 : BasePresenter2() {

    var hiveRepository: HiveDao? = null
    var medicineRepository: MedicineDao? = null

    var resourceProvider: EvvaRiaApi? = null

    fun getHive(hiveId: String) : Hive? {
        return hiveRepository?.findHiveByLocalId(hiveId)
    }

    fun loadInspections(hiveId : String) {
        (getView() as ChartViewContract?)?.showLoading()
        val inspectionList = medicineRepository?.getByHive(hiveId)
        (getView() as ChartViewContract?)?.showChart(inspectionList!!)
    }
}
