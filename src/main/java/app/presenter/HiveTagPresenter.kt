/*
 * Looks up a hive by a tag string and passes the result, possibly null, to the view's
 * showHiveStatus together with true.
 */
package app.presenter

import app.dao.HiveDao
import app.network.api.EvvaRiaApi
import app.util.UserSession
import javax.inject.Inject

class HiveTagPresenter @Inject constructor() : BasePresenter2<HiveStatusContract>() {

    @Inject
    @JvmField
    var hiveRepository: HiveDao? = null

    @Inject
    @JvmField
    var preferences: EvvaRiaApi? = null
    @Inject
    @JvmField
    var session: UserSession? = null

    fun showHiveByTag(tag: String) {
        val hive = hiveRepository?.findHiveById(tag)
        (view as HiveStatusContract?)?.showHiveStatus(hive, true)
    }

}
