/*
 * Builds an Intent for InspectionNoteActivity with the inspection and a possibly null apiary name;
 * no hive or hive id is passed.
 */
package inspection.intents

import android.content.Context
import android.content.Intent
import com.supersonic.evvaria.activities.inspection.InspectionNoteActivity
import com.supersonic.evvaria.mvp.model.Inspection

fun Context.createInspectionNoteIntent(inspection: Inspection, hiveApiaryName: String?): Intent {
	val intent = Intent(this, InspectionNoteActivity::class.java)
	intent.putExtra("inspection", inspection)
	intent.putExtra("hive_apiary_name", hiveApiaryName)
	return intent
}
