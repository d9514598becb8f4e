/*
 * Robolectric tests of the hive screens: the add wizard, the details pages, the inspections page,
 * the comb summary and the editor. Each test starts as a signed-in user, with WorkManager on
 * synchronous executors and the apiary a1 already stored. Screens are driven through fragment
 * callbacks, view clicks and menu items, with the main looper idled between steps. The checks then
 * read the database, the unique work named after the hive's local id, and the intents or results
 * each screen leaves on its shadow.
 */
package com.supersonic.evvaria.activities

import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.os.Looper
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import app.enums.HiveModel
import app.enums.QueenName
import app.databinding.CardSelectionListBinding
import app.databinding.SelectionRowBinding
import app.inspection.history.HiveHistoryFragment
import app.fragments.HiveDetailsFragment
import app.fragments.HiveInspectionsFragment
import app.fragments.HiveInfoFragment
import app.fragments.HiveInfoFragment2
import app.fragments.InspectionFragment
import app.intents.HiveDetailsIntents
import app.intents.HiveEditIntents
import app.intents.NewHiveIntents
import app.util.DateUtils
import app.util.UserSession
import com.supersonic.evvaria.R
import com.supersonic.evvaria.TestBeeAppliaction
import com.supersonic.evvaria.activities.inspection.InspectionNewActivity
import com.cesar.materialcomponents.Banner
import com.supersonic.evvaria.waitUntil
import com.supersonic.evvaria.database.Fixtures
import com.supersonic.evvaria.mvp.model.Hive
import com.supersonic.evvaria.mvp.model.User
import com.supersonic.evvaria.util.ui.BottomIndicatorView
import lordavik.ui.FrameSelectionDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import java.util.GregorianCalendar

/** The hive screens, as an unpaid signed-in user with one apiary. */
@RunWith(RobolectricTestRunner::class)
class HiveScreensTest {
    private val app = ApplicationProvider.getApplicationContext<TestBeeAppliaction>()
    private val db get() = app.database

    @Before
    fun signIn() {
        WorkManagerTestInitHelper.initializeTestWorkManager(app, Configuration.Builder()
            .setExecutor(SynchronousExecutor()).setTaskExecutor(SynchronousExecutor()).build())
        UserSession.from(db.userDao()).saveLastSync(User("unpaid@example.com", "p", null, "token"))
        // Every test in this class files its hives under this apiary.
        db.apiaryDao().insert(Fixtures.apiary("a1"))
    }

    @Test
    fun theWizardAddsAHiveWithItsColonyAndQueen() {
        val wizard = Robolectric.buildActivity(NewHiveActivity::class.java,
            NewHiveIntents.createNewHiveIntent(app, "a1", true, false)).setup().get()
        // The indicator's second child is taken as the next button and clicked for each step.
        val next = (wizard.findViewById<BottomIndicatorView>(R.id.indicator).getChildAt(1) as Button)
        val info = wizard.supportFragmentManager.fragments.filterIsInstance<HiveInfoFragment2>().single()
        // Step one: picking the model.
        info.onEnumSelected(HiveModel.DADANT)
        next.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val colony = wizard.supportFragmentManager.fragments.filterIsInstance<InspectionFragment>().single()
        // Step two: the first queen value; the second tap on next saves the hive.
        colony.onEnumSelected(QueenName.values()[0])
        next.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // single() fails unless the wizard stored exactly one active hive.
        val hive = db.hiveDao().getActiveHives().single()
        assertEquals(HiveModel.DADANT, hive.type)
        // The queen is stored under the new hive's local id.
        assertEquals(1, db.queenDao().getQueensByStore(hive.localId).size)
        // The hive's upload is queued under its local id.
        assertTrue(WorkManager.getInstance(app).getWorkInfosForUniqueWork(hive.localId).get().isNotEmpty())
        assertTrue(wizard.isFinishing)
    }

    @Test
    fun theDetailsShowTheHiveAndOpenItsEditor() {
        db.hiveDao().insertHive(Fixtures.hive("h1", "a1"))
        val hive = db.hiveDao().findHiveByLocalId("h1")
        val details = Robolectric.buildActivity(HiveDetailsActivity::class.java,
            HiveDetailsIntents.createHiveDetailsIntent(app, hive)).setup().visible().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(hive.name, details.supportActionBar!!.title)
        // Once the hive has loaded, the progress bar is hidden.
        assertEquals(android.view.View.GONE, details.findViewById<android.view.View>(R.id.progress_bar).visibility)

        val page = details.supportFragmentManager.fragments.filterIsInstance<HiveDetailsFragment>().single()
        // The info card is a child fragment of the details page, found by its tag.
        val info = page.childFragmentManager.findFragmentByTag(HiveInfoFragment.FRAGMENT_TAG) as HiveInfoFragment
        assertEquals(hive.name, CardSelectionListBinding.bind(info.requireView()).selection9.stringValue)
        details.findViewById<android.view.View>(R.id.fab).performClick()
        // The editor is started for a result, so it can hand the edited hive back.
        assertEquals(HiveEditActivity::class.java.name, shadowOf(details).nextStartedActivityForResult.intent.component!!.className)
    }

    @Test
    fun theInspectionsPageOpensTheEditorWhoseBannerStartsAnInspectionOfTheHive() {
        db.hiveDao().insertHive(Fixtures.hive("h1", "a1"))
        db.inspectionDao2().insert(Fixtures.inspection("i1", "h1"))
        val details = Robolectric.buildActivity(HiveDetailsActivity::class.java,
            HiveDetailsIntents.createHiveDetailsIntent(app, db.hiveDao().findHiveByLocalId("h1"))).setup().visible().get()
        // Page 1 of the tabs is the inspections page.
        details.findViewById<ViewPager2>(R.id.tabs_pager_view).currentItem = 1
        var page: HiveInspectionsFragment? = null
        waitUntil {
            page = details.supportFragmentManager.fragments.filterIsInstance<HiveInspectionsFragment>().firstOrNull { it.view != null }
            page != null
        }
        // Once the hive's inspections show, the progress bar is hidden.
        waitUntil { page!!.requireView().findViewById<TextView>(R.id.composeTitleText).visibility == android.view.View.GONE }
        assertEquals(android.view.View.GONE, details.findViewById<android.view.View>(R.id.progress_bar).visibility)
        // Here the editor is started without asking for a result, so its intent is read with
        // nextStartedActivity.
        page!!.requireView().findViewById<android.view.View>(R.id.composeFloatingActionButton).performClick()
        val editor = Robolectric.buildActivity(HiveEditActivity::class.java, shadowOf(details).nextStartedActivity).setup().visible().get()
        val banner = editor.findViewById<Banner>(R.id.banner)
        assertTrue(banner.isShown)
        // The banner's first child holds the message, and the second child is the control that
        // starts the inspection.
        assertEquals(app.getString(R.string.text_new_inspection), (banner.getChildAt(0) as TextView).text.toString())
        banner.getChildAt(1).performClick()
        val hub = Robolectric.buildActivity(InspectionNewActivity::class.java,
            shadowOf(editor).nextStartedActivityForResult.intent).setup().get()
        // The subtitle names the apiary and then the hive, as the two fixtures store them.
        assertEquals("Home / Hive 1", hub.supportActionBar!!.subtitle)
    }

    @Test
    fun theDetailsShowTheCombOfTheHivesFrames() {
        db.hiveDao().insertHive(Fixtures.hive("h1", "a1"))
        // The second number passed to Fixtures.frame differs for each frame. The four values set
        // on each frame are what the summary below averages.
        db.frameRepository().insertFrame(Fixtures.frame("f1", "h1", 1).apply { honey = 60; brood = 20; perga = 10; cappedHoney = 50 })
        db.frameRepository().insertFrame(Fixtures.frame("f2", "h1", 2).apply { honey = 40; brood = 30; perga = 20; cappedHoney = 50 })
        val details = Robolectric.buildActivity(HiveDetailsActivity::class.java,
            HiveDetailsIntents.createHiveDetailsIntent(app, db.hiveDao().findHiveByLocalId("h1"))).setup().visible().get()
        val page = details.supportFragmentManager.fragments.filterIsInstance<HiveDetailsFragment>().single()
        // A hand-written poll with a 30-second limit, idling the main looper and sleeping 20 ms
        // per round, because the summary loads asynchronously.
        val end = System.currentTimeMillis() + 30_000
        var comb: SelectionRowBinding? = null
        // The loop ends when the third value reads "2", matching the two frames stored.
        while (comb?.selectionThree?.stringValue != "2") {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            val frames = page.childFragmentManager.fragments.filterIsInstance<HiveHistoryFragment>().singleOrNull()
            comb = frames?.view?.let { SelectionRowBinding.bind(it) }
            Thread.sleep(20)
        }
        // Two frames: honey (60+40)/2, brood (20+30)/2, pollen (10+20)/2, capped honey 50% of the honey
        assertEquals(listOf("50%", "25%", "15%", "25%"),
            listOf(comb!!.selectionOne, comb.selectionFour, comb.selectionFive, comb.selectionTwo).map { it.stringValue })
        assertEquals(app.getString(R.string.comb), comb.headerItem.label.text)
    }

    @Test
    fun anEditedHiveIsSavedUploadedAndHandedBack() {
        val token = app.signIn("hive-editor@example.com")
        app.runWorkNow()
        // The apiary and the hive exist on the server before the edit, so the upload changes a
        // known hive.
        app.repository.uploadApiary(token, token, db.apiaryDao().findById("a1")).blockingAwait()
        db.hiveDao().insertHive(Fixtures.hive("h1", "a1"))
        app.repository.uploadHive(token, token, Fixtures.hive("h1", "a1")).blockingAwait()
        val edit = Robolectric.buildActivity(HiveEditActivity::class.java,
            HiveEditIntents.createHiveEditIntent(app, db.hiveDao().findHiveByLocalId("h1"))).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val info = edit.supportFragmentManager.findFragmentById(R.id.editHiveFragmentContainer) as HiveInfoFragment
        val form = CardSelectionListBinding.bind(info.requireView())
        // An empty name is refused with its message.
        form.selection9.getEditableView().setText("")
        shadowOf(edit).clickMenuItem(R.id.done)
        assertEquals(app.getString(R.string.error_empty), form.selection9.errorView.error)
        // The refusal leaves the stored name unchanged.
        assertEquals("Hive 1", db.hiveDao().findHiveByLocalId("h1").name)

        form.selection9.getEditableView().setText("Linden")
        form.selection10.getEditableView().setText("7")
        // Three frames from the number grid, whose rows start after two spacers, and a date from the picker.
        form.selection5.performClick()
        // Advancing the main looper clock by 50 ms lets the dialog's queued steps run before the
        // grid is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        // The grid is the RecyclerView in the AlertDialog's custom panel.
        val grid = edit.supportFragmentManager.fragments.filterIsInstance<FrameSelectionDialog>().single().dialog!!
            .findViewById<ViewGroup>(androidx.appcompat.R.id.custom).getChildAt(0) as RecyclerView
        // The cell at adapter position 5 is the one this test expects to give three frames.
        grid.findViewHolderForAdapterPosition(5)!!.itemView.findViewById<TextView>(R.id.textView).performClick()
        form.selection8.performClick()
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply { updateDate(2024, 4, 1) }
            .getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        shadowOf(edit).clickMenuItem(R.id.done)
        // Name and number are saved together.
        assertEquals("Linden" to 7, db.hiveDao().findHiveByLocalId("h1").let { it.name to it.number })
        assertEquals(3, db.hiveDao().findHiveByLocalId("h1").frames)
        // Saving three frames also stores three frame rows for the hive.
        assertEquals(3, db.frameRepository().getFramesByHive("h1").size)
        // Both sides go through DateUtils.formatDefault, so only the parts of the date that this
        // formatter shows are compared.
        assertEquals(DateUtils.formatDefault(GregorianCalendar(2024, 4, 1).time), DateUtils.formatDefault(db.hiveDao().findHiveByLocalId("h1").created))
        assertEquals(Activity.RESULT_OK, shadowOf(edit).resultCode)
        // The edited hive is handed back in the "hive" extra.
        assertEquals("Linden", shadowOf(edit).resultIntent.getParcelableExtra<Hive>("hive")!!.name)
        val work = WorkManager.getInstance(app).getWorkInfosForUniqueWork("h1").get().single()
        // Releases the held upload, so the server can be checked below.
        WorkManagerTestInitHelper.getTestDriver(app)!!.setAllConstraintsMet(work.id)
        waitUntil { WorkManager.getInstance(app).getWorkInfoById(work.id).get()!!.state.isFinished }
        // The server's hives now include one named Linden with number 7.
        assertTrue(("Linden" to 7) in app.repository.fetchHives(token, "Thu, 01 Jan 1970 00:00:00 GMT")
            .blockingFirst().map { it.name to it.number })
    }
}
