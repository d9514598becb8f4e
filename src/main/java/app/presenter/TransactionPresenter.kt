/*
 * Streams transactions in a date range from the DAO to the view and optionally filters them by the
 * sign of their value.
 */
package app.presenter

import app.dao.TransactionDao
import app.util.UserSession
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.Date
import javax.inject.Inject

class TransactionPresenter @Inject constructor() : BasePresenter2<TransactionView>() {

    @Inject @JvmField var transactionRepository: TransactionDao? = null
    @Inject @JvmField var session: UserSession? = null

    fun loadTransactions(
        from: Date, to: Date, positive: Boolean?
    ) {
        // positive null passes everything, true keeps values above 0, false keeps values below 0,
        // so zero values appear only with null. The work runs on the computation scheduler with
        // results on the main thread. Each call adds a new subscription to disposables, and
        // earlier subscriptions stay active until those disposables are cleared.
        transactionRepository?.observeRange(from, to)
            ?.subscribeOn(Schedulers.computation())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe { transactions ->
                if (positive == null) {
                    (view as TransactionView?)?.showTransactions(transactions)
                } else if (positive) {
                    (view as TransactionView?)?.showTransactions(transactions.filter { it.value > 0 })
                } else {
                    (view as TransactionView?)?.showTransactions(transactions.filter { it.value < 0 })
                }
            }
            ?.let {
                disposables?.add(it)
            }
    }
}
