/*
 * Deletes a message or marks it read. When the session is logged in it uses the server, and
 * otherwise it uses the local list from AuditIds. Server calls run on the io scheduler, report
 * back on the Android main thread and are added to disposables. Both server paths hide the loading
 * indicator, then either update the view or show the error.
 */
package app.presenter

import android.content.Context
import app.evvaria.dto.Message
import app.network.api.EvvaRiaApi
import app.util.AuditIds
import app.util.UserSession
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.stream.Collectors
import javax.inject.Inject

class MessagePresenter @Inject constructor(context: Context) : BasePresenter2<MessageView>() {
    private val context: Context? = context
    @Inject @JvmField var session: UserSession? = null
    @Inject @JvmField var api: EvvaRiaApi? = null

    fun deleteMessage(current: Message) {
        if (session!!.isLoggedIn) {
            // Removes the message on the server; on success the view is closed through
            // hideProgressAndRefresh.
            val resp: Completable = api!!.deleteUserMessage(session!!.token, current.local_id)
            val d: Disposable = resp
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ hideProgressAndRefresh() }) { e: Throwable? ->
                        (view as MessageView?)?.hideLoading()
                        (view as MessageView?)?.showError(e!!)
                    }
            disposables?.add(d)
        } else {
            // Offline path: finds the entry with the same local_id, and get(0) throws
            // IndexOutOfBoundsException if none matches. The match is then removed from the list
            // returned by a second messages call, and the view is closed.
            var messages = AuditIds.messages(context!!)
            val result = messages?.stream()
                    ?.filter { m -> m.local_id == current.local_id }
                    ?.collect(Collectors.toList())
            val cached = result?.get(0)
            messages = AuditIds.messages(context!!)
            (messages as MutableCollection<Message?>?)?.remove(cached)
            (view as MessageView?)?.onClose()
        }
    }

    fun markRead(current: Message) {
        if (session!!.isLoggedIn) {
            val resp: Single<Message> = api!!.updateUserMessage(session!!.token,
                    current.local_id, current.apply {
                read = true
            })
            val d: Disposable = resp
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ message: Message? ->
                        (view as MessageView?)?.hideLoading()
                        (view as MessageView?)?.onMessageChanged(message!!)
                    }) { e: Throwable? ->
                        (view as MessageView?)?.hideLoading()
                        (view as MessageView?)?.showError(e!!)
                    }
            disposables?.add(d)
        } else {
            val messages = AuditIds.messages(context!!)
            val result = messages?.stream()
                    ?.filter { m -> m.local_id == current.local_id }
                    ?.collect(Collectors.toList())
            // The offline path flips read on the matching cached entry in place and calls no view
            // method. An unmatched id throws at get(0).
            val cached = result?.get(0)
            cached?.read = true
        }
    }

    private fun hideProgressAndRefresh() {
        (view as MessageView?)?.hideLoading()
        (view as MessageView?)?.onClose()
    }
}
