package app.presenter

import app.dao.ApiaryDao
import app.dao.HiveDao
import app.network.api.EvvaRiaApi

class HiveDetailPresenter : BasePresenter2() {

    var hiveStore   : HiveDao?     = null
    var apiaryStore : ApiaryDao?   = null
    var logSink     : EvvaRiaApi? = null

    fun loadHive(hiveId: String) {
        val detail    = hiveStore?.findHiveSummary(hiveId)
        // The apiary name is looked up only when the hive summary was found; the view gets null
        // for both otherwise.
        val apiaryName = if (detail != null) apiaryStore?.getNameById(detail.hive.apiaryId) else null
        (view as? DetailViewContract)?.showDetail(detail, apiaryName)
    }
}
