/*
 * Builds the intent for FamilyNewActivity with a required hive id and, only when one is given, an
 * Inspection.
 */
package app.intents

import android.content.Context
import android.content.Intent
import com.supersonic.evvaria.activities.FamilyNewActivity
import com.supersonic.evvaria.mvp.model.Inspection

object FamilyNewIntents {

    fun createFamilyNewIntent(
        context: Context,
        hiveId: String,
        inspection: Inspection? = null
    ): Intent {
        val intent = Intent(context, FamilyNewActivity::class.java)
        intent.putExtra("hive_id", hiveId)
        // The inspection extra is added only when it is non-null, so the case without an
        // inspection shows as a missing key, not a null value.
        inspection?.let { intent.putExtra("inspection", inspection) }
        return intent
    }
}
