/*
 * Builds an Intent for InspectionFamilyActivity with the same three extras as the equipment
 * screen: "hive", "inspection" and "hive_apiary_name".
 */
package inspection.intents

import android.content.Context
import android.content.Intent
import com.supersonic.evvaria.activities.inspection.InspectionFamilyActivity
import com.supersonic.evvaria.mvp.model.Hive
import com.supersonic.evvaria.mvp.model.Inspection

fun Context.createInspectionFamilyIntent(hive: Hive, inspection: Inspection, hiveApiaryName: String?): Intent {
	val intent = Intent(this, InspectionFamilyActivity::class.java)
	intent.putExtra("hive", hive)
	intent.putExtra("inspection", inspection)
	// The apiary name may be null, and it is stored as a null extra rather than left out.
	intent.putExtra("hive_apiary_name", hiveApiaryName)
	return intent
}
