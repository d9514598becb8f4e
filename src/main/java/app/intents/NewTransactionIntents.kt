/*
 * Builds the intent for NewTransactionActivity with an optional transaction id and a required
 * income flag.
 */
package app.intents

import android.content.Context
import android.content.Intent
import com.supersonic.evvaria.activities.NewTransactionActivity

object NewTransactionIntents {

    fun createNewTransactionIntent(
        context: Context,
        transactionId: String?,
        isIncome: Boolean
    ): Intent {
        val intent = Intent(context, NewTransactionActivity::class.java)
        // transaction_id is added only when an id is given, so its absence marks a call without
        // one; is_income is always written.
        transactionId?.let { intent.putExtra("transaction_id", transactionId) }
        intent.putExtra("is_income", isIncome)
        return intent
    }
}
