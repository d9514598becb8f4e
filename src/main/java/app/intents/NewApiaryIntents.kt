package app.intents

import android.content.Context
import android.content.Intent

object NewApiaryIntents {

    /**
     * A null id is still put, so the key is present but empty.
     */
    fun createNewApiaryIntent(context: Context, apiaryId: String?): Intent {
        // By name until NewApiaryActivity builds (the only copy is still in com.supersonic.beesmart);
        // then back to Intent(context, NewApiaryActivity::class.java).
        val intent = Intent().setClassName(context, "com.supersonic.evvaria.activities.NewApiaryActivity")
        intent.putExtra("apiary_id", apiaryId)
        return intent
    }
}
