/*
 * Holds an apiary DAO, a hive DAO, a session and an API object as plain nullable fields, none
 * injected, beside the injected Context, for an untyped view.
 */
package app.presenter

import android.content.Context
import app.dao.ApiaryDao
import app.dao.HiveDao
import app.network.api.EvvaRiaApi
import app.util.UserSession
import javax.inject.Inject

class ContextPresenter @Inject constructor(private val context: Context) : BasePresenter2<Any>() {

    @JvmField var apiaryRepository: ApiaryDao? = null
    @JvmField var hiveRepository: HiveDao? = null
    @JvmField var session: UserSession? = null
    @JvmField var dataCache: EvvaRiaApi? = null
}
