package inspection.intents

import android.content.Context
import android.content.Intent
import com.supersonic.evvaria.mvp.model.Inspection

/**
 * Builds the details screen intent; the receiving activity reads the "inspection" and "hive_id"
 * extras.
 */
fun Context.createInspectionDetailsIntent(inspection: Inspection, hiveId: String): Intent {
	// By name until InspectionDetailsActivity builds (it waits for the history fragments); then back to
	// Intent(this, InspectionDetailsActivity::class.java).
	val intent = Intent().setClassName(this, "com.supersonic.evvaria.activities.inspection.InspectionDetailsActivity")
	intent.putExtra("inspection", inspection)
	intent.putExtra("hive_id", hiveId)
	return intent
}
