/*
 * Builds the intent for QueenEditActivity, carrying a whole Queen object under the key queen
 * rather than an id.
 */
package app.intents

import android.content.Context
import android.content.Intent
import com.supersonic.evvaria.activities.QueenEditActivity
import com.supersonic.evvaria.mvp.model.Queen

object QueenEditIntents {

    fun createQueenEditIntent(context: Context, queen: Queen): Intent {
        val intent = Intent(context, QueenEditActivity::class.java)
        intent.putExtra("queen", queen)
        return intent
    }
}
