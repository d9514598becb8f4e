/*
 * Drives a fresh install's first screens in order. tour opens each activity the previous one
 * started and acts on its buttons and fields. open builds the activity an intent names, next waits
 * for background work to start the following screen, and show records each screen. The out folder
 * and the shots counter are shared by all of them, giving the recorded files their order.
 */
package start

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.supersonic.evvaria.R
import com.supersonic.evvaria.TestBeeAppliaction
import com.supersonic.evvaria.activities.SplashActivity
import com.supersonic.evvaria.util.ui.PinCodeView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * The app's start, run under Robolectric (README, "Start"): from the launcher on a fresh install,
 * through e-mail registration and the PIN the stand-in server issued, to the dashboard. Each screen
 * reached is written to target/tour as a PNG and a text file of what it shows.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppTour {
    /**
     * Emptied and recreated when the class is instantiated, so a run's folder holds only its own
     * screens.
     */
    private val out = File("target/tour").apply { deleteRecursively(); mkdirs() }
    /**
     * Numbers the files in the order shown, two digits wide; the third screen becomes
     * 03-e-mail-registration.
     */
    private var shots = 0

    @Test
    fun tour() {
        val splash = show(Robolectric.buildActivity(SplashActivity::class.java).setup().get(), "splash")
        // Runs the main-looper tasks due within the next second, such as a delayed start of the
        // screen after the splash.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // nextStartedActivity takes the intent the splash started; Robolectric does not launch it,
        // so open builds it.
        val initial = show(open(shadowOf(splash).nextStartedActivity), "sign-in")

        initial.findViewById<Button>(R.id.secondButton).performClick()
        val registration = show(open(shadowOf(initial).nextStartedActivity), "e-mail registration")
        val email = "beekeeper@example.com"
        registration.findViewById<TextView>(R.id.input).text = email
        registration.findViewById<Button>(R.id.submit).performClick()

        // The PIN screen is started only after the work that submit began, so next waits for its
        // intent.
        val pin = show(open(next(registration)), "PIN")
        // The PIN the server issued for this address, read from the server that TestBeeAppliaction
        // holds.
        pin.findViewById<PinCodeView>(R.id.pinCodeView).text = TestBeeAppliaction.standIn.pinFor(email)!!
        pin.findViewById<Button>(R.id.pinButton).performClick()
        val dashboard = next(pin)
        // Logs which activity sign-in led to, so a run that lands elsewhere shows it in the
        // output.
        println("[tour] after signing in: ${dashboard.component!!.className}")
        show(open(dashboard), "dashboard")
    }

    /**
     * Builds and runs setup (create, start and resume) on the class the intent names, passing the
     * intent so the activity sees its extras.
     */
    private fun open(intent: Intent): Activity =
        Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent)
            .setup().get()

    /** Waits for the screen's background work to start the next screen, and returns its intent. */
    private fun next(activity: Activity): Intent {
        val end = System.currentTimeMillis() + 30_000
        // peekNextStartedActivity leaves the intent in place; the nextStartedActivity call below
        // then takes it.
        while (shadowOf(activity).peekNextStartedActivity() == null) {
            // Fails after 30 s, so a screen that never moves on ends the test.
            check(System.currentTimeMillis() < end) { "no screen followed ${activity.javaClass.simpleName}" }
            // Idling runs what background work posted to the main thread, which is where the next
            // screen gets started.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return shadowOf(activity).nextStartedActivity
    }

    private fun show(activity: Activity, name: String): Activity {
        // Idled first so posted layout and binding work has run before the screen is drawn.
        shadowOf(Looper.getMainLooper()).idle()
        val root = activity.window.decorView
        val base = File(out, "%02d-%s".format(++shots, name.replace(' ', '-')))
        // The decor view was laid out by setup; a width or height of 0 would make createBitmap
        // throw.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // The quality of 100 has no effect on PNG, which is lossless.
        File("${base.path}.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val texts = mutableListOf<String>()
        collectTexts(root, texts)
        // The text file starts with the activity's full class name, then lists one visible text
        // per line.
        File("${base.path}.txt").writeText("${activity.javaClass.name}\n" + texts.joinToString("\n") + "\n")
        println("[tour] $name (${activity.javaClass.simpleName}): ${texts.joinToString(" | ")}")
        return activity
    }

    private fun collectTexts(view: View, texts: MutableList<String>) {
        // A view that is invisible or gone is skipped together with all its children.
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && view.text.isNotBlank()) texts.add(view.text.toString())
        // Compose content holds no TextViews, so its texts are read from the unmerged semantics
        // tree of a ViewRootForTest.
        if (view is ViewRootForTest) collectTexts(view.semanticsOwner.unmergedRootSemanticsNode, texts)
        if (view is ViewGroup) for (i in 0 until view.childCount) collectTexts(view.getChildAt(i), texts)
    }

    private fun collectTexts(node: SemanticsNode, texts: MutableList<String>) {
        // A node's Text property is a list; each non-blank entry is kept, and then the children
        // are walked depth first.
        node.config.getOrNull(SemanticsProperties.Text)?.forEach { if (it.isNotBlank()) texts.add(it.text) }
        node.children.forEach { collectTexts(it, texts) }
    }
}
