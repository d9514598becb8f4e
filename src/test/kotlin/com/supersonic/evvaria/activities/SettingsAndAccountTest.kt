/*
 * Opens the settings and account screens from the dashboard's navigation drawer and checks what
 * they show. fromDrawer signs in, triggers the drawer entry, checks the started class and builds
 * that screen. texts collects the strings of the visible TextViews so the tests can look for
 * expected strings anywhere on screen.
 */
package com.supersonic.evvaria.activities

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.test.core.app.ApplicationProvider
import app.intents.DashboardIntents
import app.util.UserSession
import com.google.android.material.navigation.NavigationView
import com.supersonic.evvaria.R
import com.supersonic.evvaria.TestBeeAppliaction
import com.supersonic.evvaria.activities.settings.SettingsSyncActivity
import com.supersonic.evvaria.mvp.model.User
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The settings and account screens, opened from the dashboard's drawer by an unpaid signed-in user. */
@RunWith(RobolectricTestRunner::class)
class SettingsAndAccountTest {
    /**
     * A fresh application per test, so each fromDrawer call starts with an empty user table before
     * saving its user.
     */
    private val app = ApplicationProvider.getApplicationContext<TestBeeAppliaction>()

    /**
     * Walks the view tree depth first and skips any subtree that isn't shown, so hidden views add
     * no text.
     */
    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Opens the drawer entry [item] of the dashboard, as a signed-in user; the screen it starts. */
    private fun <T : android.app.Activity> fromDrawer(item: Int, screen: Class<T>): T {
        // Saves the signed-in user before the dashboard is built, so the dashboard opens its
        // normal pages.
        UserSession.from(app.database.userDao()).saveLastSync(User("unpaid@example.com", "p", null, "token"))
        val dashboard = Robolectric.buildActivity(DashboardActivity::class.java,
            DashboardIntents.createDashboardIntent(app, 0)).setup().get()
        // performIdentifierAction runs the item's action as if it had been tapped, without opening
        // the drawer.
        dashboard.findViewById<NavigationView>(R.id.navigation_view).menu.performIdentifierAction(item, 0)
        val next = shadowOf(dashboard).nextStartedActivity
        assertEquals(screen.name, next.component!!.className)
        // The main looper is idled after setup, so the screen's posted work, such as the account
        // details, has run before the caller reads its text.
        return Robolectric.buildActivity(screen, next).setup().get().also { shadowOf(Looper.getMainLooper()).idle() }
    }

    @Test
    fun settingsShowTheSyncEntryThatOpensTheSyncScreen() {
        val settings = fromDrawer(R.id.menu_settings, SettingsActivity::class.java)
        assertTrue(app.getString(R.string.pref_upload) in texts(settings.window.decorView))

        // The preference fragment sits in the container with id settings. The upload entry is
        // found by its preference key.
        val fragment = settings.supportFragmentManager.findFragmentById(R.id.settings) as PreferenceFragmentCompat
        fragment.findPreference<Preference>("com.supersonic.evvaria.prefs.upload")!!.performClick()
        assertEquals(SettingsSyncActivity::class.java.name, shadowOf(settings).nextStartedActivity.component!!.className)
    }

    @Test
    fun theAccountShowsTheEmailAndNoActiveSubscription() {
        val account = fromDrawer(R.id.menu_relationships, AccountActivity::class.java)
        val shown = texts(account.window.decorView)
        // The message argument prints every shown string when the check fails.
        assertTrue(shown.toString(), "unpaid@example.com" in shown)
        assertTrue(shown.toString(), app.getString(R.string.profile_settings_subscription_inactive) in shown)
    }
}
