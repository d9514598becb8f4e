/*
 * Drives a hive's harvest screens under Robolectric against a live repository. The dashboard's
 * hive and yield list shows a hive's honey total, and its row opens the harvest list for the
 * season. That list adds, edits and deletes harvests through NewHarvestActivity. Each change is
 * checked in the local database, then queued uploads are run and the server's harvests are
 * compared. setUp creates a fresh account with apiary a1 and hive h1 on both sides, plus one 5.0
 * harvest, hv1, stored only locally.
 */
package com.supersonic.evvaria.activities

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager2.widget.ViewPager2
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkQuery
import androidx.work.testing.WorkManagerTestInitHelper
import app.databinding.ChoiceCardBinding
import app.fragments.HarvestEditFragment
import app.intents.DashboardIntents
import app.intents.NewHarvestIntents
import com.supersonic.evvaria.R
import com.supersonic.evvaria.TestBeeAppliaction
import com.supersonic.evvaria.waitUntil
import com.supersonic.evvaria.database.Fixtures
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import java.util.Calendar

/** A hive's harvests from the dashboard's yield list: listed for the season, added and edited, uploaded. */
@RunWith(RobolectricTestRunner::class)
class HarvestScreensTest {
    // The dashboard's first page spins forever; the Compose rule keeps Robolectric's looper from hanging on it.
    @get:Rule
    val compose = createEmptyComposeRule()

    private val app = ApplicationProvider.getApplicationContext<TestBeeAppliaction>()
    private val api get() = app.repository
    private val db get() = app.database
    /**
     * A timestamp older than any upload, so fetchHarvests returns all of the account's harvests.
     */
    private val past = "Thu, 01 Jan 1970 00:00:00 GMT"
    private lateinit var token: String

    @Before
    fun signIn() {
        // A random address gives each run its own server account, so fetched harvests are only
        // this test's.
        val email = "harvest-${java.util.UUID.randomUUID()}@example.com"
        token = app.signIn(email)
        app.runWorkNow()
        val apiary = Fixtures.apiary("a1", "Meadow")
        val hive = Fixtures.hive("h1", "a1")
        db.apiaryDao().insert(apiary)
        db.hiveDao().insertHive(hive)
        api.uploadApiary(token, token, apiary).blockingAwait()
        api.uploadHive(token, token, hive).blockingAwait()
        // hv1 is dated early in the current year, so it counts toward this year's totals whatever
        // day the test runs.
        db.inspectionDao().insertInspection(Fixtures.harvest("hv1", "h1", 5.0, thisYear()))
    }

    /**
     * Month 0 and date 2 give the second day of the current year's first month, at the current
     * time of day.
     */
    private fun thisYear() = Calendar.getInstance().apply { set(Calendar.MONTH, 0); set(Calendar.DATE, 2) }.time

    /**
     * Marks the work ENQUEUED now as constraint-met, then idles the main looper every 20 ms until
     * that work finishes, failing after 30 seconds.
     */
    private fun runQueued() {
        val workManager = WorkManager.getInstance(app)
        val queued = workManager.getWorkInfos(WorkQuery.fromStates(WorkInfo.State.ENQUEUED)).get()
        queued.forEach { WorkManagerTestInitHelper.getTestDriver(app)!!.setAllConstraintsMet(it.id) }
        val end = System.currentTimeMillis() + 30_000
        while (queued.any { !workManager.getWorkInfoById(it.id).get()!!.state.isFinished }) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /**
     * Collects every TextView's text in depth-first order, used to find rows and labels by what
     * they show.
     */
    private fun texts(view: View): List<String> = when {
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The first hive row of the dashboard's hive and yield list, once it shows. */
    private fun yieldRow(): Pair<Activity, View> {
        val dashboard = Robolectric.buildActivity(DashboardActivity::class.java, DashboardIntents.createDashboardIntent(app, 2)).setup().get()
        // The pager is moved to page 2, where hives_list appears.
        dashboard.findViewById<ViewPager2>(R.id.viewPager).currentItem = 2
        var hives: RecyclerView? = null
        waitUntil {
            // The list is looked up again on each poll because the page's view may not exist yet.
            hives = dashboard.findViewById(R.id.hives_list)
            hives != null && hives!!.childCount > 0
        }
        return dashboard to hives!!.getChildAt(0)
    }

    /** The hive's harvest screen, opened from the dashboard's hive and yield list. */
    private fun openHarvests(): ActivityController<HiveHarvestActivity> {
        val (dashboard, row) = yieldRow()
        // The row's honey total includes hv1: 5.0.
        assertTrue(app.getString(R.string.honey, "5.0") in texts(row))
        row.performClick()
        // The row click starts HiveHarvestActivity, built here from the recorded intent.
        return Robolectric.buildActivity(HiveHarvestActivity::class.java, shadowOf(dashboard).nextStartedActivity).setup()
    }

    private fun list(screen: Activity) = screen.findViewById<RecyclerView>(R.id.recyclerView)

    @Test
    fun aHivesHarvestsAreListedForTheSeason() {
        val screen = openHarvests().get()
        waitUntil { list(screen).childCount > 1 }
        // One harvest gives two items. The list text holds the season total, shown as 5 for 5.0,
        // while 17.5 later keeps its decimal.
        assertEquals(2, list(screen).adapter!!.itemCount)
        assertTrue(app.getString(R.string.harvest_history, "5") in texts(list(screen)))
    }

    private fun type(form: Activity, id: Int, text: String) =
        form.findViewById<View>(id).findViewById<EditText>(R.id.inputField).setText(text)

    @Test
    fun aHarvestIsAddedUploadedAndEdited() {
        val controller = openHarvests()
        val screen = controller.get()
        screen.findViewById<View>(R.id.harvest_action_button).performClick()
        val form = Robolectric.buildActivity(NewHarvestActivity::class.java, shadowOf(screen).nextStartedActivity).setup().get()
        // The honey type comes from its dialog; without an amount the form is refused with its message
        form.findViewById<View>(R.id.choice_option_three).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 0, 0)
        shadowOf(form).clickMenuItem(R.id.item_done)
        // The form stays open while the amount is empty, and option four carries
        // harvest_amount_zero.
        assertFalse(form.isFinishing)
        val fields = ChoiceCardBinding.bind(form.supportFragmentManager.fragments.filterIsInstance<HarvestEditFragment>().single().requireView())
        assertEquals(app.getString(R.string.harvest_amount_zero), fields.optionFour.errorView.error.toString())
        type(form, R.id.choice_option_four, "12.5")
        shadowOf(form).clickMenuItem(R.id.item_done)
        assertTrue(form.isFinishing)
        assertEquals(listOf(5.0, 12.5), db.inspectionDao().getAllInspections().map { it.value }.sorted())
        runQueued()
        // The upload sync the dashboard queued sends the harvest stored before too
        assertEquals(listOf(5.0, 12.5), api.fetchHarvests(token, past).blockingFirst().map { it.value }.sorted())

        // A fresh dashboard row now totals 5.0 + 12.5 = 17.5.
        assertTrue(app.getString(R.string.honey, "17.5") in texts(yieldRow().second))

        // Back on the list the season's total counts it; its row opens it for editing
        controller.pause().resume()
        waitUntil { app.getString(R.string.harvest_history, "17.5") in texts(list(screen)) }
        val row = (0 until list(screen).childCount).map { list(screen).getChildAt(it) }
            .first { "12.5" in texts(it) }
        row.performClick()
        val edit = Robolectric.buildActivity(NewHarvestActivity::class.java, shadowOf(screen).nextStartedActivity).setup().get()
        // Editing the 12.5 row to 14 replaces its value instead of adding a record, so two values
        // remain.
        type(edit, R.id.choice_option_four, "14")
        shadowOf(edit).clickMenuItem(R.id.item_done)
        assertTrue(edit.isFinishing)
        assertEquals(listOf(5.0, 14.0), db.inspectionDao().getAllInspections().map { it.value }.sorted())
        runQueued()
        assertEquals(listOf(5.0, 14.0), api.fetchHarvests(token, past).blockingFirst().map { it.value }.sorted())
    }

    @Test
    fun theDeleteButtonRemovesAHarvestHereAndOnTheServer() {
        val hive = db.hiveDao().findHiveByLocalId("h1")
        // Opened straight from an intent, with no dashboard involved.
        val form = Robolectric.buildActivity(NewHarvestActivity::class.java, NewHarvestIntents.createNewHarvestIntent(app, hive)).setup().get()
        form.findViewById<View>(R.id.choice_option_three).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 0, 0)
        type(form, R.id.choice_option_four, "3")
        shadowOf(form).clickMenuItem(R.id.item_done)
        runQueued()
        val added = db.inspectionDao().getAllInspections().single { it.localId != "hv1" }
        // Only the new harvest reaches the server. hv1 was stored only locally, and nothing in
        // this test uploads it.
        assertEquals(listOf(added.localId), api.fetchHarvests(token, past).blockingFirst().map { it.localId })

        // Passing the harvest opens the form on that record, and its action_button deletes it.
        val edit = Robolectric.buildActivity(NewHarvestActivity::class.java, NewHarvestIntents.createNewHarvestIntent(app, hive, added)).setup().get()
        edit.findViewById<View>(R.id.action_button).performClick()
        assertTrue(edit.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(edit).resultCode)
        // Only hv1 is left locally. After the uploads run, the server must no longer list the
        // deleted harvest.
        assertEquals(listOf("hv1"), db.inspectionDao().getAllInspections().map { it.localId })
        runQueued()
        assertTrue(api.fetchHarvests(token, past).blockingFirst().none { it.localId == added.localId })
    }
}
