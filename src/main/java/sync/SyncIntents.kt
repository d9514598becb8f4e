package sync

import android.content.Context
import android.content.Intent
import com.supersonic.evvaria.activities.settings.SettingsDevicesActivity
import com.supersonic.evvaria.activities.settings.SettingsSyncActivity

/** The manual full sync screen. */
fun createUploadIntent(context: Context): Intent = Intent(context, SettingsSyncActivity::class.java)

/** The list of the user's signed-in devices. */
fun createDevicesIntent(context: Context): Intent = Intent(context, SettingsDevicesActivity::class.java)
