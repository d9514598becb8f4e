package app.presenter

import android.content.Context
import app.evvaria.dto.Message
import app.network.api.EvvaRiaApi
import app.util.AppSession
import app.util.UserSession
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.stream.Collectors

class MessagePresenter(context: Context) : BasePresenter2() {
    private val context: Context? = context
    var session: UserSession? = null
    var api: EvvaRiaApi? = null

    /**
     * When logged in, the message is deleted on the server and the list refreshes on success.
     * Otherwise it is removed from the locally cached messages.
     */
    fun deleteMessage(current: Message) {
        if (session!!.isLoggedIn) {
            val resp: Completable = api!!.deleteUserMessage(session!!.token, current.localId)
            val d: Disposable = resp
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ hideProgressAndRefresh() }) { e: Throwable? ->
                        (view as MessageView?)?.hideLoading()
                        (view as MessageView?)?.showError(e!!)
                    }
            // Tracked so the presenter can dispose of the call if it is torn down while the call
            // is pending.
            disposables?.add(d)
        } else {
            var messages = AppSession.getCachedMessages(context!!)
            val result = messages?.stream()
                    ?.filter { m -> m.localId == current.localId }
                    ?.collect(Collectors.toList())
            // Expects the cache to hold a message with this localId. get(0) throws on an empty
            // match list.
            val cached = result?.get(0)
            messages = AppSession.getCachedMessages(context!!)
            (messages as MutableCollection<Message?>?)?.remove(cached)
            (view as MessageView?)?.refreshList()
        }
    }

    fun markRead(current: Message) {
        if (session!!.isLoggedIn) {
            val resp: Single<Message> = api!!.updateUserMessage(session!!.token,
                    current.localId, current.apply {
                read = true
            })
            val d: Disposable = resp
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ message: Message? ->
                        (view as MessageView?)?.hideLoading()
                        (view as MessageView?)?.updateMessage(message!!)
                    }) { e: Throwable? ->
                        (view as MessageView?)?.hideLoading()
                        (view as MessageView?)?.showError(e!!)
                    }
            disposables?.add(d)
        } else {
            val messages = AppSession.getCachedMessages(context!!)
            val result = messages?.stream()
                    ?.filter { m -> m.localId == current.localId }
                    ?.collect(Collectors.toList())
            val cached = result?.get(0)
            // Offline, only the cached instance is flagged. Nothing is saved or redrawn here.
            cached?.read = true
        }
    }

    private fun hideProgressAndRefresh() {
        (view as MessageView?)?.hideLoading()
        (view as MessageView?)?.refreshList()
    }
}
