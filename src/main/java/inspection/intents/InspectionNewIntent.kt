/*
 * Builds an Intent for InspectionNewActivity that always carries the hive and carries an
 * inspection only when the caller passes one.
 */
package inspection.intents

import android.content.Context
import android.content.Intent
import com.supersonic.evvaria.activities.inspection.InspectionNewActivity
import com.supersonic.evvaria.mvp.model.Hive
import com.supersonic.evvaria.mvp.model.Inspection

fun Context.createInspectionNewIntent(
	hive: Hive,
	inspection: Inspection? = null
) : Intent {
	val intent = Intent(this, InspectionNewActivity::class.java)
	intent.putExtra("hive", hive)

	// With no inspection, the key is left out entirely, so hasExtra("inspection") is false instead
	// of reading back a null.
	if (inspection != null) {
		intent.putExtra("inspection", inspection)
	}

	return intent
}
