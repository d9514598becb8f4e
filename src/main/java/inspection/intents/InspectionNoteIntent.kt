package inspection.intents

import android.content.Context
import android.content.Intent
import com.supersonic.evvaria.mvp.model.Inspection

/**
 * Passes the inspection and an optional apiary name; a null name is still stored under its key.
 */
fun Context.createInspectionNoteIntent(inspection: Inspection, hiveApiaryName: String?): Intent {
	// By name until InspectionNoteActivity builds; then back to Intent(this, InspectionNoteActivity::class.java).
	val intent = Intent().setClassName(this, "com.supersonic.evvaria.activities.inspection.InspectionNoteActivity")
	intent.putExtra("inspection", inspection)
	intent.putExtra("hive_apiary_name", hiveApiaryName)
	return intent
}
