package inspection.intents

import android.content.Context
import android.content.Intent
import com.supersonic.evvaria.mvp.model.Hive
import com.supersonic.evvaria.mvp.model.Inspection

/**
 * Extra keys must match what the medicine activity reads; hiveApiaryName may be null and is still
 * put.
 */
fun Context.createInspectionMedicineIntent(hive: Hive, inspection: Inspection, hiveApiaryName: String?): Intent {
	// By name until InspectionMedicineActivity builds; then back to Intent(this, InspectionMedicineActivity::class.java).
	val intent = Intent().setClassName(this, "com.supersonic.evvaria.activities.inspection.InspectionMedicineActivity")
	intent.putExtra("hive", hive)
	intent.putExtra("inspection", inspection)
	intent.putExtra("hive_apiary_name", hiveApiaryName)
	return intent
}
