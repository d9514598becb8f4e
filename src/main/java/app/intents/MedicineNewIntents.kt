/*
 * Builds the intent that opens MedicineNewActivity for a hive, passing that hive's id under the
 * key hive_id.
 */
package app.intents

import android.content.Context
import android.content.Intent
import com.supersonic.evvaria.activities.MedicineNewActivity

object MedicineNewIntents {

    fun createMedicineNewIntent(context: Context, hiveId: String): Intent {
        val intent = Intent(context, MedicineNewActivity::class.java)
        intent.putExtra("hive_id", hiveId)
        return intent
    }
}
