/*
 * Builds an Intent that opens InspectionDetailsActivity and passes the inspection and the hive id
 * as extras, under the keys "inspection" and "hive_id".
 */
package inspection.intents

import android.content.Context
import android.content.Intent
import com.supersonic.evvaria.activities.inspection.InspectionDetailsActivity
import com.supersonic.evvaria.mvp.model.Inspection

fun Context.createInspectionDetailsIntent(inspection: Inspection, hiveId: String): Intent {
	val intent = Intent(this, InspectionDetailsActivity::class.java)
	intent.putExtra("inspection", inspection)
	intent.putExtra("hive_id", hiveId)
	return intent
}
