package app.intents

import android.content.Context
import android.content.Intent

object SettingsIntents {

    /**
     * The settings screen. By name until SettingsActivity builds (its preference fragment and its
     * injected base are not built yet); then Intent(context, SettingsActivity::class.java).
     */
    fun create(context: Context): Intent =
        Intent().setClassName(context, "com.supersonic.evvaria.activities.SettingsActivity")
}
