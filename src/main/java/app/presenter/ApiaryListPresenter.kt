/*
 * Shows the live apiary list and records apiary edits and deletions. loadLordavik subscribes to
 * the repository stream, removes deleted entries using the session, and stores the subscription in
 * the presenter's disposables. onApiaryUpdated always writes an audit entry, and writes the apiary
 * itself only when it is the latest version. Most methods dereference userSession with !!, so it
 * must be injected before they run.
 */
package app.presenter

import app.dao.ApiaryDao
import app.dao.HiveDao
import app.dao.UserDao
import app.network.api.EvvaRiaApi
import app.util.ListFilter
import app.util.UserSession
import com.supersonic.evvaria.mvp.model.Apiary
import com.supersonic.evvaria.mvp.model.BaseModel
import com.supersonic.evvaria.mvp.model.audit.ApiaryAudit
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class ApiaryListPresenter @Inject constructor() : BasePresenter2<ListItemsContract>() {

    @Inject
    @JvmField
    var apiaryRepository: ApiaryDao? = null

    @Inject
    @JvmField
    var inspectionRepository: UserDao? = null

    @Inject
    @JvmField
    var hiveRepository: HiveDao? = null

    @Inject
    @JvmField
    var auditRepository: EvvaRiaApi? = null

    @Inject
    @JvmField
    var userSession: UserSession? = null


    /**
     * Loading is shown once, before subscribing, and hidden on every emission, so it stays visible
     * until the stream first emits.
     */
    fun loadLordavik() {
        getView()?.showLoading()
        // Observation runs on the IO scheduler and the view is updated on the main thread. Each
        // emission of the list re-filters deleted lordavik and redraws the view.
        val subscription = apiaryRepository?.observeAll()?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())?.subscribe { lordavik ->
                getView()?.hideLoading()
                getView()?.showItems(
                    ListFilter
                        .filterDeleted(lordavik, userSession!!)
                )
            }
        // Keeps the subscription among the presenter's disposables so it can be disposed with
        // them.
        subscription?.let { getDisposables()?.add(it) }
    }


    fun onApiaryUpdated(model: BaseModel) {
        val apiary = (model as? Apiary) ?: throw IllegalArgumentException("This is not apiary Model")

        // latestVersion is a nullable Boolean, so both false and null take the audit-only branch.
        if (apiary.latestVersion == true) {
            apiaryRepository?.insert(apiary)
            apiaryRepository?.logAudit(ApiaryAudit(apiary, userSession!!.newId()))

        } else {
            apiaryRepository?.logAudit(ApiaryAudit(apiary, userSession!!.newId()))
        }
    }

    /**
     * Models that are not Apiary, and versions that are not the latest, are ignored without error;
     * the deletion is stored through update, not through a removal call.
     */
    fun onApiaryDeleted(model: BaseModel) {
        if (model is Apiary) {
            if (model.latestVersion == true) {
                apiaryRepository?.update(model)
            }
        }
    }


    /**
     * The caller chooses T and the cast is not checked element by element, so a wrong T fails
     * later when an element is read; a null repository makes the cast fail because the target type
     * is not nullable.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T : BaseModel> getModels(): List<T> {
        return apiaryRepository?.getPending() as List<T>
    }

    /**
     * Throws if the session was not injected.
     */
    fun requireUserSession(): UserSession {
        return userSession!!
    }
}
