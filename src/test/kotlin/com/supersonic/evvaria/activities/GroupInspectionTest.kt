/*
 * Drives the group inspection under Robolectric against a live repository. Parameter chips are
 * chosen on a list step, values are entered per hive in a RecyclerView, and finishing stores an
 * inspection for each changed hive and links that hive and its colony to it. Queued uploads are
 * then run by hand, and the server copies are checked. The helpers recycler and texts search view
 * trees. rowAt, row and field find a hive's row and one of its inputs by visible text. setUp gives
 * every run a fresh account with apiary a1 and hives h1 and h2, each with a colony, both stored
 * locally and uploaded.
 */
package com.supersonic.evvaria.activities

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkQuery
import androidx.work.testing.WorkManagerTestInitHelper
import app.enums.HiveStatus
import app.enums.Strength
import app.fragments.InspectionValuesFragment
import app.groupaction.intents.inspectionIntent
import app.groupaction.intents.selectGroupActionIntent
import com.google.android.material.chip.Chip
import com.google.android.material.materialswitch.MaterialSwitch
import com.supersonic.evvaria.R
import com.supersonic.evvaria.TestBeeAppliaction
import com.supersonic.evvaria.waitUntil
import com.supersonic.evvaria.activities.grupaction.InspectionGroupActivity
import com.supersonic.evvaria.activities.grupaction.SelectGroupActionActivity
import com.supersonic.evvaria.database.Fixtures
import com.supersonic.evvaria.util.ui.SelectionView
import lordavik.ui.FrameSelectionDialog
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
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** The group inspection: parameters chosen, values entered per hive, an inspection saved per changed hive and uploaded. */
@RunWith(RobolectricTestRunner::class)
class GroupInspectionTest {
    // The apiary list's loading animation would keep Robolectric's looper busy.
    @get:Rule
    val compose = createEmptyComposeRule()

    private val app = ApplicationProvider.getApplicationContext<TestBeeAppliaction>()
    private val api get() = app.repository
    private val db get() = app.database
    /**
     * A timestamp older than any upload, so every fetch...(token, past) returns all of the
     * account's records.
     */
    private val past = "Thu, 01 Jan 1970 00:00:00 GMT"
    private lateinit var token: String

    @Before
    fun signIn() {
        // A random address gives each run its own server account, so fetches see only this test's
        // records.
        val email = "group-${java.util.UUID.randomUUID()}@example.com"
        token = app.signIn(email)
        app.runWorkNow()
        val apiary = Fixtures.apiary("a1", "Meadow")
        db.apiaryDao().insert(apiary)
        api.uploadApiary(token, token, apiary).blockingAwait()
        // Each hive and its colony are written both locally and to the server, so later uploads
        // update existing records instead of creating them.
        for (n in 1..2) {
            val hive = Fixtures.hive("h$n", "a1", n)
            val family = Fixtures.family("f$n", "h$n")
            db.hiveDao().insertHive(hive)
            db.familyDao().insertFamily(family)
            api.uploadHive(token, token, hive).blockingAwait()
            api.uploadFamily(token, token, family).blockingAwait()
        }
    }

    /**
     * Snapshots the work that is ENQUEUED now and marks its constraints met so the test driver
     * runs it. It then idles the main looper every 20 ms until all of it has finished, and fails
     * after 30 seconds. Work enqueued after the snapshot is not waited for.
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
     * Depth-first search that returns the view itself if it is a RecyclerView, otherwise the first
     * one among its descendants, or null.
     */
    private fun recycler(view: View): RecyclerView? = when (view) {
        is RecyclerView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { recycler(view.getChildAt(it)) }
        else -> null
    }

    /**
     * Collects every TextView's text in depth-first order. Callers rely on this order, for example
     * reading a hive name at index 1 of a row.
     */
    private fun texts(view: View): List<String> = when {
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The group inspection as a user reaches it: the action list's last action, then apiary a1. */
    private fun fromActionList(): Pair<SelectGroupActionActivity, InspectionGroupActivity> {
        val select = Robolectric.buildActivity(SelectGroupActionActivity::class.java, app.selectGroupActionIntent()).setup().get()
        // Adapter position 4 is taken as the inspection action. The click starts the apiary
        // chooser, whose intent is kept so its result can be routed back.
        rowAt(select.findViewById(R.id.recycler_list), 4).performClick()
        val toApiaries = shadowOf(select).nextStartedActivity
        val controller = Robolectric.buildActivity(ApiarySelectListActivity::class.java, toApiaries).setup()
        val choice = controller.get()
        // onApiarySelected needs the list fragment's view to exist, so the test waits for it
        // first.
        waitUntil { choice.apiaryListFragment.view != null }
        choice.apiaryListFragment.onApiarySelected(db.apiaryDao().findById("a1"))
        // Handing the chooser's result back makes the action screen start InspectionGroupActivity,
        // which is read from nextStartedActivity on the return line.
        shadowOf(select).receiveResult(toApiaries, shadowOf(choice).resultCode, shadowOf(choice).resultIntent)
        controller.pause().stop().destroy()
        return select to Robolectric.buildActivity(InspectionGroupActivity::class.java, shadowOf(select).nextStartedActivity).setup().get()
    }

    /** The group inspection of apiary a1 with the given parameter chips ticked, on its values step. */
    private fun valuesFor(vararg chips: Int, screen: InspectionGroupActivity =
        Robolectric.buildActivity(InspectionGroupActivity::class.java, app.inspectionIntent("a1")).setup().get()): Pair<InspectionGroupActivity, RecyclerView> {
        // Ticking the chips and then pressing create moves the screen to its values step.
        chips.forEach { screen.findViewById<Chip>(it).performClick() }
        shadowOf(screen).clickMenuItem(R.id.menu_item_create)
        shadowOf(Looper.getMainLooper()).idle()
        val rows = screen.findViewById<RecyclerView>(R.id.recycler_only_list)
        // Position 0 is the apiary header, so more than one item and more than one laid-out child
        // mean at least one hive row is bound.
        waitUntil { rows.adapter!!.itemCount > 1 && rows.childCount > 1 }
        return screen to rows
    }

    /** The row at [position], scrolled into view. */
    private fun rowAt(rows: RecyclerView, position: Int): ViewGroup {
        // The holder at a position exists only once it is laid out, so the list is scrolled and
        // the looper idled before the lookup.
        rows.scrollToPosition(position)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        return rows.findViewHolderForAdapterPosition(position)!!.itemView as ViewGroup
    }

    /** The row that shows [hive]. */
    private fun row(rows: RecyclerView, hive: String): ViewGroup =
        (1 until rows.adapter!!.itemCount).map { rowAt(rows, it) }.first { hive in texts(it) }

    /** The field titled [title] in the row that shows [hive]. */
    private fun field(rows: RecyclerView, hive: String, title: Int): SelectionView {
        val row = row(rows, hive)
        val fields = row.findViewById<ViewGroup>(R.id.values_container)
        // Each child of values_container is a SelectionView, matched by its title string, such as
        // R.string.group_inspection_feeder.
        return (0 until fields.childCount).map { fields.getChildAt(it) as SelectionView }.first { it.title == app.getString(title) }
    }

    @Test
    fun valuesEnteredPerHiveAreSavedAsAnInspectionAndUploaded() {
        val (select, group) = fromActionList()
        // Frames, feeder and strength become editable for every hive row.
        val (screen, rows) = valuesFor(R.id.chip_frames, R.id.chip_feeder, R.id.chip_strength, screen = group)
        assertEquals(listOf("Meadow"), texts(rows.getChildAt(0)))

        field(rows, "Hive 1", R.string.group_inspection_feeder).findViewById<MaterialSwitch>(R.id.toggleSwitch).performClick()
        val strength = field(rows, "Hive 1", R.string.group_inspection_strength)
        strength.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, Strength.STRONG.ordinal, 0)
        assertEquals(app.getString(Strength.STRONG.resourceId), strength.stringValue)
        // A count comes from the number grid: Hive 2 gets two frames
        val frames = field(rows, "Hive 2", R.string.group_inspection_frames)
        frames.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        // The frame grid has no id lookup here, so it is found by searching the
        // FrameSelectionDialog window's decor view.
        val grid = recycler(screen.supportFragmentManager.fragments.filterIsInstance<FrameSelectionDialog>().single().dialog!!.window!!.decorView)!!
        // The assertion below pins grid position 4 to the value 2.
        grid.findViewHolderForAdapterPosition(4)!!.itemView.findViewById<TextView>(R.id.textView).performClick()
        assertEquals("2", frames.stringValue)

        // Finishing saves, closes with RESULT_OK, and the action screen then shows the success
        // message.
        shadowOf(screen).clickMenuItem(R.id.menu_item_finish)
        assertTrue(screen.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        shadowOf(select).receiveResult(screen.intent, Activity.RESULT_OK, null)
        // One second of idle time lets the success message appear in the action screen's window.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(app.getString(R.string.msg_hive_inspection_success) in texts(select.window.decorView))

        // Each hive whose row changed gets an inspection; hive and colony point at it
        val inspection = db.inspectionDao2().getByHiveId("h1")
        // h1 got both a hive value (feeder) and a colony value (strength).
        assertTrue(inspection.equipmentFinished && inspection.familyFinished)
        assertEquals(2, db.hiveDao().findHiveByLocalId("h2").frames)
        val hive = db.hiveDao().findHiveByLocalId("h1")
        assertTrue(hive.feeder)
        assertEquals(inspection.localId, hive.inspectionId)
        val family = db.familyDao().findFamilyById("f1")
        assertEquals(Strength.STRONG, family.strength)
        assertEquals(inspection.localId, family.inspectionLocalId)
        // The feeder switch was toggled only in Hive 1's row, so h2 keeps its default.
        assertFalse(db.hiveDao().findHiveByLocalId("h2").feeder)

        runQueued()
        // Both hives changed, so the server holds one inspection for each.
        assertEquals(listOf("h1", "h2"), api.fetchInspections(token, past).blockingFirst().map { it.hiveId!! }.sorted())
        // The server can list several versions of a record, so only the one flagged latestVersion
        // is checked.
        assertEquals(2, api.fetchHives(token, past).blockingFirst().single { it.localId == "h2" && it.latestVersion == true }.frames)
        assertTrue(api.fetchHives(token, past).blockingFirst().single { it.localId == "h1" && it.latestVersion == true }.feeder)
        assertEquals(Strength.STRONG, api.fetchFamilies(token, past).blockingFirst().single { it.localId == "f1" && it.latestVersion == true }.strength)
    }

    @Test
    fun nothingChosenOrChangedSavesNothingAndOnlyActiveHivesWithAColonyAreListed() {
        // Without a parameter the list step stays
        val screen = Robolectric.buildActivity(InspectionGroupActivity::class.java, app.inspectionIntent("a1")).setup().get()
        // No chip is ticked, so create must not move on to the values fragment.
        shadowOf(screen).clickMenuItem(R.id.menu_item_create)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(screen.supportFragmentManager.fragments.none { it is InspectionValuesFragment })

        // A hive without a colony and an inactive one are left out
        db.hiveDao().insertHive(Fixtures.hive("h3", "a1", 3))
        db.hiveDao().insertHive(Fixtures.hive("h4", "a1", 4).apply { status = HiveStatus.INACTIVE })
        db.familyDao().insertFamily(Fixtures.family("f4", "h4"))
        val (values, rows) = valuesFor(R.id.chip_queen_seen)
        // Three items: the apiary header plus rows for Hive 1 and Hive 2 only.
        assertEquals(3, rows.adapter!!.itemCount)
        assertEquals(listOf("Hive 1", "Hive 2"), (1..2).map { texts(rowAt(rows, it))[1] })

        // Finishing with no row changed closes the screen and stores no inspection
        shadowOf(values).clickMenuItem(R.id.menu_item_finish)
        // Finishing with no row changed still closes the screen, but getAll() must stay empty.
        assertTrue(values.isFinishing)
        assertTrue(db.inspectionDao2().getAll().isEmpty())
    }
}
