/*
 * Looks up a hive summary and the name of its apiary, then passes both to the view. A missing
 * store or summary gives null values instead of an error.
 */
package app.presenter

import app.dao.ApiaryDao
import app.dao.HiveDao
import app.network.api.EvvaRiaApi
import javax.inject.Inject

class HiveDetailPresenter @Inject constructor() : BasePresenter2<DetailViewContract>() {

    @JvmField @Inject var hiveStore   : HiveDao?     = null
    @JvmField @Inject var apiaryStore : ApiaryDao?   = null
    @JvmField @Inject var logSink     : EvvaRiaApi? = null

    fun loadHive(hiveId: String) {
        val detail    = hiveStore?.findHiveSummary(hiveId)
        // The apiary is looked up only when a summary was found.
        val apiaryName = if (detail != null) apiaryStore?.getNameById(detail.hive.apiaryId) else null
        (view as? DetailViewContract)?.showDetail(detail, apiaryName)
    }
}
