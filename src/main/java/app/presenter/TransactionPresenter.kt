package app.presenter

import app.dao.TransactionDao
import app.util.UserSession
import java.util.Date

class TransactionPresenter : BasePresenter2() {

    var transactionRepository: TransactionDao? = null
    var session: UserSession? = null

    fun loadTransactions(
        from: Date, to: Date, positive: Boolean?
    ) {
        transactionRepository?.observeRange(from, to)
            ?.x(Z7.a_2.a())
            ?.p(E7.a_2.a())
            ?.t { transactions ->
                if (positive == null) {
                    (view as TransactionView?)?.showTransactions(transactions)
                } else if (positive) {
                    (view as TransactionView?)?.showTransactions(transactions.filter { it.amount > 0 })
                } else {
                    (view as TransactionView?)?.showTransactions(transactions.filter { it.amount < 0 })
                }
            }
            ?.let {
                // Registering the subscription lets the presenter dispose it when the view goes
                // away.
                disposables?.c(it)
            }
    }
}
