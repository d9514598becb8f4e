/*
 * Builds the intent for ForecastActivity, carrying the apiary name and a list of ForecastWeather
 * items.
 */
package app.intents

import android.content.Context
import android.content.Intent
import app.evvaria.dto.ForecastWeather
import com.supersonic.evvaria.activities.ForecastActivity

object ForecastIntents {

    fun createForecastIntent(
        context: Context,
        forecasts: ArrayList<ForecastWeather>?,
        apiaryName: String
    ): Intent {
        val intent = Intent(context, ForecastActivity::class.java)
        intent.putExtra("apiary", apiaryName)
        // This overload takes only lists of Parcelable elements, so ForecastWeather must be
        // Parcelable; a null list is stored as null under forecasts.
        intent.putParcelableArrayListExtra("forecasts", forecasts)
        return intent
    }
}
