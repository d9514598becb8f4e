/*
 * Builds an explicit Intent that opens HarvestGroupActivity, with the given apiary id stored under
 * the "apiary_id" extra.
 */
package app.groupaction.intents

import android.content.Context
import android.content.Intent

import com.supersonic.evvaria.activities.grupaction.HarvestGroupActivity

fun Context.harvestIntent(apiaryId: String): Intent {
    val intent = Intent(this, HarvestGroupActivity::class.java)
    intent.putExtra("apiary_id", apiaryId)
    return intent
}
