/*
 * Builds the intent for QueenNewActivity with a required hive id and a nullable Inspection.
 */
package app.intents

import android.content.Context
import android.content.Intent
import com.supersonic.evvaria.activities.QueenNewActivity
import com.supersonic.evvaria.mvp.model.Inspection

object QueenNewIntents {

    fun createQueenNewIntent(context: Context, hiveId: String, inspection: Inspection?): Intent {
        val intent = Intent(context, QueenNewActivity::class.java)
        intent.putExtra("hive_id", hiveId)
        // The caller must pass inspection explicitly, but a null value leaves the key absent.
        inspection?.let { intent.putExtra("inspection", it) }
        return intent
    }
}
