/*
 * Shows the queens that QueenDao returns for a given id in a QueenListView. loadHives shows
 * loading and then the list, without calling hideLoading. findHive looks a hive up through
 * HiveDao.
 */
package app.presenter

import app.dao.QueenDao
import app.dao.HiveDao
import app.network.api.EvvaRiaApi
import com.supersonic.evvaria.mvp.model.Hive
import javax.inject.Inject

class HiveListPresenter @Inject constructor() : BasePresenter2<QueenListView>() {
    @JvmField
    @Inject
    var hiveListRepository: QueenDao? = null

    @JvmField
    @Inject
    var hiveRepository: HiveDao? = null

    @JvmField
    @Inject
    var navigator: EvvaRiaApi? = null


    fun findHive(hiveId: String): Hive? {
        return hiveRepository?.findHiveByLocalId(hiveId)
    }

    fun loadHives(hiveId: String) {
        (view as QueenListView?)?.showLoading()
        // A missing repository or a null result makes the !! below throw.
        val hiveLists = hiveListRepository?.getQueensByStore(hiveId)
        (view as QueenListView?)?.showQueens(hiveLists!!)
    }
}
