/*
 * A plain explicit intent to OnboardingDemoActivity with no extras or flags, so the demo pages
 * open above the current screen.
 */
package navigation

import android.content.Context
import android.content.Intent
import com.supersonic.evvaria.activities.registration.OnboardingDemoActivity

/**
 * Where the demo goes once its data is in place: the demo pages, which end at the dashboard.
 */
object ReminderNavigator {
    fun createIntent(context: Context): Intent = Intent(context, OnboardingDemoActivity::class.java)
}
