/*
 * Builds an Intent for InspectionMedicineVarroaActivity that carries only the hive, under "hive",
 * with no inspection or apiary name attached.
 */
package inspection.intents

import android.content.Context
import android.content.Intent
import com.supersonic.evvaria.activities.inspection.InspectionMedicineVarroaActivity
import com.supersonic.evvaria.mvp.model.Hive

fun Context.createInspectionMedicineVarroaIntent(hive: Hive): Intent {
	val intent = Intent(this, InspectionMedicineVarroaActivity::class.java)
	intent.putExtra("hive", hive)
	return intent
}
