/*
 * Drives the app's start and sign-in path: the splash routing, e-mail registration, the PIN check,
 * the consent gate and the demo. Screens are built with Robolectric, and each next screen is built
 * from the intent the previous one queued. Network and database work runs on background threads,
 * so the local waitUntil keeps idling the main looper until a result appears. texts reads both
 * classic views and Compose semantics, because the dashboard draws part of its content with
 * Compose.
 */
package com.supersonic.evvaria.activities

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import app.enums.ApiaryStatus
import app.util.UserSession
import com.google.android.material.textfield.TextInputLayout
import com.supersonic.evvaria.R
import com.supersonic.evvaria.TestBeeAppliaction
import com.supersonic.evvaria.activities.registration.EmailRegistrationActivity
import com.supersonic.evvaria.activities.registration.InitialActivity
import com.supersonic.evvaria.activities.registration.LoginEmailActivity
import com.supersonic.evvaria.activities.registration.OnboardingDemoActivity
import com.supersonic.evvaria.activities.registration.PinRegistrationActivity
import com.supersonic.evvaria.mvp.model.Apiary
import com.supersonic.evvaria.mvp.model.TempUser
import com.supersonic.evvaria.mvp.model.User
import com.supersonic.evvaria.util.ui.PinCodeView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.Date
import navigation.LoginNavigator

/** The launcher and the sign-in screens, as the app starts and joins them, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class SignInTest {
    /**
     * Robolectric resets the application for every test, so the user and temp-user tables start
     * empty.
     */
    private val app = ApplicationProvider.getApplicationContext<TestBeeAppliaction>()
    /**
     * Compared by name string, since DashboardActivity is not otherwise referenced here.
     */
    private val dashboard = "com.supersonic.evvaria.activities.DashboardActivity"

    /** Runs the main looper until [done] holds, while the screens' background work finishes. */
    private fun waitUntil(done: () -> Boolean) {
        // Gives up after 30 seconds. The short sleep lets background threads progress between
        // idles of the main looper.
        val end = System.currentTimeMillis() + 30_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /**
     * The splash decides where to go after a delay. Advancing the looper clock by 1 second lets
     * that decision run, and the intent it started is returned.
     */
    private fun splashNext(): Intent {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        return shadowOf(splash).nextStartedActivity
    }

    @Test
    fun theStartRoutesToSignInThePinScreenOrTheDashboard() {
        // With no stored user and no pending registration, the start goes to InitialActivity.
        assertEquals(InitialActivity::class.java.name, splashNext().component!!.className)

        // A pending registration sends the start to the PIN screen, with the registration's email
        // passed as reg_email.
        app.database.tempUserDao().insert(TempUser(false, false, "wait@example.com"))
        val pin = splashNext()
        assertEquals(PinRegistrationActivity::class.java.name, pin.component!!.className)
        assertEquals("wait@example.com", pin.getStringExtra("reg_email"))

        // A stored user takes precedence over the temp user still in the table, and the start also
        // loads that user into UserSession.
        app.database.userDao().insert(User("in@example.com", "p", null, "token"))
        assertEquals(dashboard, splashNext().component!!.className)
        assertEquals("in@example.com", UserSession.user!!.email)
    }

    /**
     * Registers email through the second button of the start screen. It waits for the registration
     * screen to move on and returns the intent it started. peek leaves the intent queued, so the
     * final call can still return it.
     */
    private fun register(email: String): Intent {
        val initial = Robolectric.buildActivity(InitialActivity::class.java).setup().get()
        initial.findViewById<Button>(R.id.secondButton).performClick()
        val registration = Robolectric.buildActivity(EmailRegistrationActivity::class.java,
            shadowOf(initial).nextStartedActivity).setup().get()
        registration.findViewById<TextView>(R.id.input).text = email
        registration.findViewById<Button>(R.id.submit).performClick()
        waitUntil { shadowOf(registration).peekNextStartedActivity() != null }
        return shadowOf(registration).nextStartedActivity
    }

    /**
     * Types the PIN into the custom PinCodeView and submits it.
     */
    private fun enterPin(pinScreen: PinRegistrationActivity, pin: String) {
        pinScreen.findViewById<PinCodeView>(R.id.pinCodeView).text = pin
        pinScreen.findViewById<Button>(R.id.pinButton).performClick()
    }

    @Test
    fun aNewUserRegistersEntersThePinAndIsSentToTheDashboard() {
        val toPin = register("new@example.com")
        assertEquals("new@example.com", toPin.getStringExtra("reg_email"))
        assertNotNull(app.database.tempUserDao().findByEmail("new@example.com"))

        val pinScreen = Robolectric.buildActivity(PinRegistrationActivity::class.java, toPin).setup().get()
        // pinFor returns the PIN the server issued for this email, so the check is made with the
        // right code.
        enterPin(pinScreen, TestBeeAppliaction.standIn.pinFor("new@example.com")!!)
        waitUntil { shadowOf(pinScreen).peekNextStartedActivity() != null }

        val toDashboard = shadowOf(pinScreen).nextStartedActivity
        assertEquals(dashboard, toDashboard.component!!.className)
        assertEquals("new@example.com", app.database.userDao().getUser()!!.email)
        // Once the PIN is accepted, the stored user is the new email, the temp user is marked
        // afterPin, and the session holds a non-empty session.
        assertTrue(app.database.tempUserDao().findByEmail("new@example.com")!!.afterPin)
        assertTrue(UserSession.user!!.session.isNotEmpty())

        // The dashboard opens on its first page, the status the server reports for the user's
        // apiaries: here the unread welcome message.
        app.database.apiaryDao().insert(Apiary(name = "Meadow", location = "Riverside", latitude = 0.0, longitude = 0.0,
            color = "#FFC107", created = Date(), modified = Date(), status = ApiaryStatus.ACTIVE, localId = "meadow"))
        // The dashboard is built only after the apiary row exists, so its first page reflects an
        // apiary.
        val dashboardScreen = Robolectric.buildActivity(DashboardActivity::class.java, toDashboard).setup().get()
        assertEquals(0, dashboardScreen.findViewById<ViewPager2>(R.id.viewPager).currentItem)
        // The message count is drawn with Compose, which is why texts descends into semantics
        // nodes.
        waitUntil { "${app.getString(R.string.messages)}: 1" in texts(dashboardScreen.window.decorView) }
    }

    /** The texts a screen shows, in views and in Compose. */
    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewRootForTest -> texts(view.semanticsOwner.unmergedRootSemanticsNode)
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Collects the node's own Text entries, then its children's, depth first.
     */
    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap { texts(it) }

    /**
     * Checks both error paths. An empty email puts error_invalid_email on the input layout, and a
     * wrong PIN shows field_signin_error under the PIN view and starts no screen.
     */
    @Test
    fun anEmptyEmailAndAWrongPinShowTheirErrors() {
        val initial = Robolectric.buildActivity(InitialActivity::class.java).setup().get()
        initial.findViewById<Button>(R.id.secondButton).performClick()
        val registration = Robolectric.buildActivity(EmailRegistrationActivity::class.java,
            shadowOf(initial).nextStartedActivity).setup().get()
        registration.findViewById<Button>(R.id.submit).performClick()
        val layout = registration.findViewById<TextInputLayout>(R.id.inputLayout)
        // The error is set asynchronously, so the test waits for it before comparing.
        waitUntil { layout.error != null }
        assertEquals(app.getString(R.string.error_invalid_email), layout.error.toString())

        // register goes through the normal registration, so the wrong PIN is checked against a
        // real pending registration.
        val pinScreen = Robolectric.buildActivity(PinRegistrationActivity::class.java, register("wrong@example.com"))
            .setup().get()
        enterPin(pinScreen, "00000000")
        val label = pinScreen.findViewById<PinCodeView>(R.id.pinCodeView).findViewById<TextView>(R.id.editLabel)
        waitUntil { label.text.isNotEmpty() }
        assertEquals(app.getString(R.string.field_signin_error), label.text.toString())
        // A null peek shows the wrong PIN did not move the user to any screen.
        assertEquals(null, shadowOf(pinScreen).peekNextStartedActivity())
    }

    /**
     * Toggles the consent box both ways, so the submit button is shown to follow the box rather
     * than being enabled once and left on.
     */
    @Test
    fun theEmailSignInSubmitWaitsForTheConsent() {
        val screen = Robolectric.buildActivity(LoginEmailActivity::class.java, LoginNavigator.createIntent(app)).setup().get()
        val submit = screen.findViewById<Button>(R.id.submitButton)
        assertFalse(submit.isEnabled)
        screen.findViewById<CheckBox>(R.id.checkBox).isChecked = true
        assertTrue(submit.isEnabled)
        screen.findViewById<CheckBox>(R.id.checkBox).isChecked = false
        assertFalse(submit.isEnabled)
    }

    /**
     * The first start button loads the demo data in the background and then opens the onboarding.
     */
    @Test
    fun theDemoFillsTheDatabaseAndShowsTheOnboarding() {
        val initial = Robolectric.buildActivity(InitialActivity::class.java).setup().get()
        initial.findViewById<Button>(R.id.firstButton).performClick()
        waitUntil { shadowOf(initial).peekNextStartedActivity() != null }

        val onboarding = shadowOf(initial).nextStartedActivity
        assertEquals(OnboardingDemoActivity::class.java.name, onboarding.component!!.className)
        val demo = Robolectric.buildActivity(OnboardingDemoActivity::class.java, onboarding).setup().get()
        // The onboarding pager has exactly two pages.
        assertEquals(2, demo.findViewById<ViewPager>(R.id.onboardingViewPager).adapter!!.count)
        // The demo has stored apiaries still pending upload and at least one hive.
        assertTrue(app.database.apiaryDao().getPending().isNotEmpty())
        assertTrue(app.database.hiveDao().countAllHives() > 0)
    }
}
