/*
 * Builds a plain intent that opens TransactionsActivity with no extras or flags.
 */
package app.intents

import android.content.Context
import android.content.Intent
import com.supersonic.evvaria.activities.TransactionsActivity

object TransactionsIntents {

    fun createTransactionsIntent(context: Context): Intent {
        return Intent(context, TransactionsActivity::class.java)
    }
}
