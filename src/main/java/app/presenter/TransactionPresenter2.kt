/*
 * Saves, loads and resets transactions in the local store. For logged-in users, each change is
 * queued as unique WorkManager work named by the transaction's localId, so later edits to the same
 * record share one work chain. The view is always notified, with null when no record was found.
 */
package app.presenter

import androidx.work.ExistingWorkPolicy
import androidx.work.WorkManager
import app.dao.TransactionDao
import app.enums.ChangeType
import app.util.UserSession
import app.util.WorkEnqueuer
import com.supersonic.evvaria.mvp.model.Transaction
import java.util.Date
import javax.inject.Inject

class TransactionPresenter2 @Inject constructor() : BasePresenter2<TransactionView>() {
  @Inject @JvmField var session: UserSession? = null
  @Inject @JvmField var transactionStore: TransactionDao? = null

  /**
   * The copy is written with insert rather than update. Sync is queued as MODIFY with REPLACE,
   * which drops any work still pending under the same id.
   */
  fun resetTransaction(localId: String) {
    val transaction = transactionStore?.getById(localId)
    transaction?.also {
      // Store a copy with the amount reset to zero
      transactionStore?.insert(it.copy(0.0))

      if (session!!.isLoggedIn) {
        val request = WorkEnqueuer.enqueueTransaction(it.localId, ChangeType.MODIFY, session!!.token)
        WorkManager.getInstance().enqueueUniqueWork(it.localId, ExistingWorkPolicy.REPLACE, request)
      }
    }

    (view as TransactionView?)?.onTransactionSaved(transaction)
  }

  fun loadTransaction(transactionId: String) {
    val transaction = transactionStore?.getById(transactionId)
    (view as TransactionView?)?.showTransaction(transaction)
  }

  fun saveTransaction(income: Boolean, name: String, amount: Double, currency: String, date: Date,
      transactionId: String?) {

    // A null or empty id means a new transaction, and anything else edits an existing one.
    val transaction = if (transactionId.isNullOrEmpty()) {
      // The sign carries the direction: amount 12.5 is stored as 12.5 for income and as -12.5
      // otherwise. created and modified both get the current time.
      Transaction(
          localId = session!!.newId(),
          date = date,
          name = name,
          value = if (income) amount else -amount,
          currency = currency,
          apiaryId = null,
          created = Date(),
          modified = Date()
      ).also {
        transactionStore?.insert(it)

        if (session!!.isLoggedIn) {
          val request = WorkEnqueuer.enqueueTransaction(it.localId, ChangeType.CREATE, session!!.token)
          WorkManager.getInstance().enqueueUniqueWork(it.localId, ExistingWorkPolicy.REPLACE, request)
        }
      }
    } else {
      // The currency is left unchanged on edit. If the id is not found, transaction is null and no
      // work is queued.
      transactionStore?.getById(transactionId)?.also {
        it.date = date
        it.value = if (income) amount else -amount
        it.name = name
        it.modified = Date()
        transactionStore?.update(it)

        if (session!!.isLoggedIn) {
          val request = WorkEnqueuer.enqueueTransaction(it.localId, ChangeType.MODIFY, session!!.token)
          // APPEND_OR_REPLACE queues this MODIFY after any unfinished work for the same id, such
          // as a pending CREATE, instead of cancelling that work.
          WorkManager.getInstance().enqueueUniqueWork(it.localId, ExistingWorkPolicy.APPEND_OR_REPLACE, request)
        }
      }
    }

    (view as TransactionView?)?.onTransactionSaved(transaction)
  }
}
