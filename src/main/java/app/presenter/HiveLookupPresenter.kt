package app.presenter

import app.dao.HiveDao
import app.network.api.EvvaRiaApi
import com.supersonic.evvaria.mvp.model.Hive

class HiveLookupPresenter : BasePresenter2<BaseView>() {
    var useCase: EvvaRiaApi? = null
    var hiveRepository: HiveDao? = null

    /**
     * Returns null when the hive isn't found or no repository has been set.
     */
    fun getHive(hiveId : String): Hive? {
        return hiveRepository?.findHiveByLocalId(hiveId)
    }

}
