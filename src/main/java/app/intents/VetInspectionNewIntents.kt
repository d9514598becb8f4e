/*
 * Builds the intent for VetInspectionNewActivity with a required Apiary and an optional
 * VetInspection.
 */
package app.intents

import android.content.Context
import android.content.Intent
import com.supersonic.evvaria.activities.VetInspectionNewActivity
import com.supersonic.evvaria.mvp.model.Apiary
import com.supersonic.evvaria.mvp.model.VetInspection

object VetInspectionNewIntents {

    fun createVetInspectionNewIntent(
        context: Context,
        apiary: Apiary,
        inspection: VetInspection? = null
    ): Intent {
        val intent = Intent(context, VetInspectionNewActivity::class.java)
        intent.putExtra("apiary", apiary)
        // A null inspection is still written, so the vet key is always present and may hold null.
        intent.putExtra("vet", inspection)
        return intent
    }
}
