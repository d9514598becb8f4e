package app.presenter

import app.dao.TransactionDao
import app.enums.ChangeType
import app.util.UserSession
import app.util.WorkEnqueuer
import app.work.SessionManager
import app.work.SyncMode
import com.supersonic.evvaria.mvp.model.Transaction
import java.util.Date

class TransactionPresenter2 : BasePresenter2() {
  @JvmField var session: UserSession? = null
  @JvmField var transactionStore: TransactionDao? = null

  fun resetTransaction(localId: String) {
    val transaction = transactionStore?.getById(localId)
    transaction?.also {
      // Store a copy with the amount reset to zero
      transactionStore?.insert(it.copy(0.0))

      if (session!!.loggedIn) {
        val request = WorkEnqueuer.enqueueTransaction(it.id, ChangeType.MODIFY, session!!.token)
        SessionManager.workManager().enqueueUnique(it.id, SyncMode.REPLACE, request)
      }
    }

    (view as TransactionView?)?.onTransactionUpdated(transaction)
  }

  fun loadTransaction(transactionId: String) {
    val transaction = transactionStore?.getById(transactionId)
    (view as TransactionView?)?.showTransaction(transaction)
  }

  fun saveTransaction(income: Boolean, name: String, amount: Double, currency: String, date: Date,
      transactionId: String?) {

    val transaction = if (transactionId.isNullOrEmpty()) {
      Transaction(
          id = null,
          date = date,
          name = name,
          amount = if (income) amount else -amount,
          currency = currency,
          email = session!!.email,
          createdAt = Date(),
          updatedAt = Date()
      ).also {
        transactionStore?.delete(it)

        if (session!!.loggedIn) {
          val request = WorkEnqueuer.enqueueTransaction(it.id, ChangeType.CREATE, session!!.token)
          SessionManager.workManager().enqueueUnique(it.id, SyncMode.REPLACE, request)
        }
      }
    } else {
      transactionStore?.getById(transactionId)?.also {
        it.date = date
        it.amount = if (income) amount else -amount
        it.name = name
        it.updatedAt = Date()
        transactionStore?.insert(it)

        if (session!!.loggedIn) {
          val request = WorkEnqueuer.enqueueTransaction(it.id, ChangeType.MODIFY, session!!.token)
          SessionManager.workManager().enqueueUnique(it.id, SyncMode.REPLACE, request)
        }
      }
    }

    (view as TransactionView?)?.onTransactionUpdated(transaction)
  }
}
