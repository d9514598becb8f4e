/*
 * Builds an Intent for InspectionQueenActivity that carries a queen together with an inspection,
 * under the keys "queen" and "inspection", and carries no hive.
 */
package inspection.intents

import android.content.Context
import android.content.Intent
import com.supersonic.evvaria.activities.inspection.InspectionQueenActivity
import com.supersonic.evvaria.mvp.model.Inspection
import com.supersonic.evvaria.mvp.model.Queen

fun Context.createInspectionQueenIntent(queen: Queen, inspection: Inspection): Intent {
	val intent = Intent(this, InspectionQueenActivity::class.java)
	intent.putExtra("queen", queen)
	intent.putExtra("inspection", inspection)
	return intent
}
