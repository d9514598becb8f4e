package inspection.intents

import android.content.Context
import android.content.Intent
import com.supersonic.evvaria.mvp.model.Hive
import com.supersonic.evvaria.mvp.model.Inspection

/**
 * Extra keys must match what the equipment activity reads; hiveApiaryName may be null and is still
 * put.
 */
fun Context.createInspectionEquipmentIntent(hive: Hive, inspection: Inspection, hiveApiaryName: String?): Intent {
	// By name until InspectionEquipmentActivity builds; then back to Intent(this, InspectionEquipmentActivity::class.java).
	val intent = Intent().setClassName(this, "com.supersonic.evvaria.activities.inspection.InspectionEquipmentActivity")
	intent.putExtra("hive", hive)
	intent.putExtra("inspection", inspection)
	intent.putExtra("hive_apiary_name", hiveApiaryName)
	return intent
}
