package inspection.intents

import android.content.Context
import android.content.Intent
import com.supersonic.evvaria.mvp.model.Hive
import com.supersonic.evvaria.mvp.model.Inspection

/**
 * Extra keys must match what the feeding activity reads; hiveApiaryName may be null and is still
 * put.
 */
fun Context.createInspectionFeedingIntent(hive: Hive, inspection: Inspection, hiveApiaryName: String?): Intent {
	// By name until InspectionFeedingActivity builds; then back to Intent(this, InspectionFeedingActivity::class.java).
	val intent = Intent().setClassName(this, "com.supersonic.evvaria.activities.inspection.InspectionFeedingActivity")
	intent.putExtra("hive", hive)
	intent.putExtra("inspection", inspection)
	intent.putExtra("hive_apiary_name", hiveApiaryName)
	return intent
}
