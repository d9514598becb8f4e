package app.presenter

import android.content.Context
import app.network.api.EvvaRiaApi
import app.rx.IoScheduler
import app.rx.MainScheduler
import app.util.AuditIds
import app.util.UserSession

class MessagesPresenter(private val context: Context) : BasePresenter2() {
  @JvmField var session: UserSession? = null
  @JvmField var repository: EvvaRiaApi? = null

  fun refresh() {
    if (session!!.loggedIn) {
      (view as MessagesView?)?.hideLoading()
      repository!!.fetchUserMessageList(session!!.token).subscribeOn(IoScheduler.io()).observeOn(
        MainScheduler.mainThread()).subscribe({
        (view as MessagesView?)?.showLoading()
        // Newest messages first
        (view as MessagesView?)?.showMessages(it.sortedWith { m1, m2 ->
          m2.created.time.compareTo(m1.created.time)
        })
      }, {
        (view as MessagesView?)?.showLoading()
        (view as MessagesView?)?.showMessages(null)
        (view as MessagesView?)?.showError(it)
      }).also { disposables?.add(it) }
    } else {
      val messages = AuditIds.messages(context)
      (view as MessagesView?)?.showMessages(messages)
    }
  }


  fun syncItems() {
    if (session!!.loggedIn) {
      (view as MessagesView?)?.hideLoading()
      repository!!.fetchUserMessages(session!!.token).subscribeOn(IoScheduler.io()).observeOn(
        MainScheduler.mainThread()).subscribe({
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

  fun deleteAll() {
    if (session!!.loggedIn) {
      (view as MessagesView?)?.hideLoading()
      repository!!.deleteUserMessages(session!!.token).subscribeOn(IoScheduler.io()).observeOn(
        MainScheduler.mainThread()).subscribe({ clearItems() }, {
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
