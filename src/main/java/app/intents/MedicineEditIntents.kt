package app.intents

import android.content.Context
import android.content.Intent
import com.supersonic.evvaria.activities.MedicineEditActivity

object MedicineEditIntents {

    /**
     * Opens the editor for the medicine with the given id, of the hive with the given id.
     */
    fun createMedicineEditIntent(context: Context, medicineId: String, hiveId: String): Intent {
        val intent = Intent(context, MedicineEditActivity::class.java)
        intent.putExtra("medicine_id", medicineId)
        intent.putExtra("hive_id", hiveId)
        return intent
    }
}
