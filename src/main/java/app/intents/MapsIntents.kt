/*
 * Builds the intent for MapsActivity, attaching a Location under localization only when one is
 * given.
 */
package app.intents

import android.content.Context
import android.content.Intent
import android.location.Location
import com.supersonic.evvaria.activities.MapsActivity

object MapsIntents {

    fun createMapsIntent(context: Context, location: Location?): Intent {
        val intent = Intent(context, MapsActivity::class.java)
        // A null location leaves the key absent rather than storing it as null.
        location?.let { intent.putExtra("localization", it) }
        return intent
    }
}
