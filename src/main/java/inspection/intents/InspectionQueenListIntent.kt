/*
 * Builds an Intent for InspectionQueenListActivity that passes the hive only as its id string, not
 * as a Hive object, along with the inspection and the apiary name.
 */
package inspection.intents

import android.content.Context
import android.content.Intent
import com.supersonic.evvaria.activities.inspection.InspectionQueenListActivity
import com.supersonic.evvaria.mvp.model.Inspection

fun Context.createInspectionQueenListIntent(hiveId: String, inspection: Inspection, hiveApiaryName: String?): Intent {
	val intent = Intent(this, InspectionQueenListActivity::class.java)
	intent.putExtra("hive_id", hiveId)
	intent.putExtra("inspection", inspection)
	intent.putExtra("hive_apiary_name", hiveApiaryName)
	return intent
}
