package app.intents

import android.content.Context
import android.content.Intent
import android.location.Location

object MapsIntents {

    /**
     * The location is added only when known, under the key "localization".
     */
    fun createMapsIntent(context: Context, location: Location?): Intent {
        // By name until MapsActivity is written (Google Maps has only a stand-in)
        val intent = Intent().setClassName(context, "com.supersonic.evvaria.activities.MapsActivity")
        location?.let { intent.putExtra("localization", it) }
        return intent
    }
}
