/*
 * Returns the hive with the given local id from the injected hive repository, or null when the
 * repository is absent or finds none.
 */
package app.presenter

import app.dao.HiveDao
import app.network.api.EvvaRiaApi
import com.supersonic.evvaria.mvp.model.Hive
import javax.inject.Inject

class HiveLookupPresenter @Inject constructor() : BasePresenter2<BaseViewContract>() {
    @JvmField @Inject var useCase: EvvaRiaApi? = null
    @JvmField @Inject var hiveRepository: HiveDao? = null

    fun getHive(hiveId : String): Hive? {
        return hiveRepository?.findHiveByLocalId(hiveId)
    }

}
