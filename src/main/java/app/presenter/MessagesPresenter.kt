/*
 * Loads, marks read and deletes the user's messages. Logged-in users go through the API with the
 * session token. Otherwise the presenter works on the list that AuditIds.messages(context)
 * returns. Each API subscription is added to disposables, and its result reaches the view on the
 * main thread.
 */
package app.presenter

import android.content.Context
import app.network.api.EvvaRiaApi
import app.util.AuditIds
import app.util.UserSession
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class MessagesPresenter @Inject constructor(private val context: Context) : BasePresenter2<MessagesView>() {
  @Inject @JvmField var session: UserSession? = null
  @Inject @JvmField var repository: EvvaRiaApi? = null

  fun loadMessages() {
    if (session!!.isLoggedIn) {
      (view as MessagesView?)?.showLoading()
      // The comparator compares m2 to m1, so later timestamps come first. For example, created
      // times 100 and 200 are shown as 200 and then 100. On failure the view gets a null list as
      // well as the error.
      repository!!.fetchUserMessages(session!!.token).subscribeOn(Schedulers.io()).observeOn(
        AndroidSchedulers.mainThread()).subscribe({
        (view as MessagesView?)?.hideLoading()
        // Newest messages first
        (view as MessagesView?)?.showMessages(it.sortedWith { m1, m2 ->
          m2.created.time.compareTo(m1.created.time)
        })
      }, {
        (view as MessagesView?)?.hideLoading()
        (view as MessagesView?)?.showMessages(null)
        (view as MessagesView?)?.showError(it)
      }).also { disposables?.add(it) }
    } else {
      // Logged-out users get the local list directly, with no loading indicator and no threading.
      val messages = AuditIds.messages(context)
      (view as MessagesView?)?.showMessages(messages)
    }
  }


  /**
   * When logged in, the message list is fetched again and shown. When logged out, each local
   * message's read flag is set in place. showSynced is called straight away in both cases, before
   * any fetch completes.
   */
  fun markAllRead() {
    if (session!!.isLoggedIn) {
      (view as MessagesView?)?.hideLoading()
      repository!!.fetchUserMessageList(session!!.token).subscribeOn(Schedulers.io()).observeOn(
        AndroidSchedulers.mainThread()).subscribe({
        (view as MessagesView?)?.showLoading()
        (view as MessagesView?)?.showMessages(it)
      }, {
        (view as MessagesView?)?.showLoading()
        (view as MessagesView?)?.showError(it)
      }).also { disposables?.add(it) }
    } else {
      AuditIds.messages(context)?.forEach { it.read = true }
    }
    (view as MessagesView?)?.showSynced()
  }

  /**
   * On a successful remote delete, clearItems shows an empty list. When logged out, the local list
   * is cleared. showDeleted is called immediately, whatever the outcome.
   */
  fun deleteAllMessages() {
    if (session!!.isLoggedIn) {
      (view as MessagesView?)?.hideLoading()
      repository!!.deleteUserMessages(session!!.token).subscribeOn(Schedulers.io()).observeOn(
        AndroidSchedulers.mainThread()).subscribe({ clearItems() }, {
        (view as MessagesView?)?.showLoading()
        (view as MessagesView?)?.showError(it)
      }).also { disposables?.add(it) }
    } else {
      AuditIds.messages(context)?.clear()
    }
    (view as MessagesView?)?.showDeleted()
  }

  private fun clearItems() {
    (view as MessagesView?)?.showLoading()
    (view as MessagesView?)?.showMessages(listOf())
  }
}
