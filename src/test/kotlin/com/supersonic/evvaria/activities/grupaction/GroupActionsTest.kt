/*
 * Tests the group-action flow under Robolectric: an action is picked from the action list, an
 * apiary is picked in the apiary list, and the action's screen opens on that apiary's hives.
 * Before each test a fresh user signs in, and one apiary with six hives is seeded both locally and
 * on the server. The helpers click views, answer dialogs and idle the main looper, and they run in
 * order (open, then pick or rows, then confirm) because each waits on views the step before brings
 * up. Saves are checked twice: in the local database as soon as the screen finishes, and on the
 * server after runQueued has let the queued uploads run.
 */
package com.supersonic.evvaria.activities.grupaction

import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkQuery
import androidx.work.testing.WorkManagerTestInitHelper
import app.enums.Concentration
import app.enums.Disease
import app.enums.FeedingUnit
import app.enums.HiveType
import app.enums.HoneyType
import app.enums.QueenName
import app.enums.QueenSource
import app.enums.QueenState
import app.enums.QueenStatus
import app.groupaction.intents.selectGroupActionIntent
import com.supersonic.evvaria.R
import com.supersonic.evvaria.TestBeeAppliaction
import com.supersonic.evvaria.waitUntil
import com.supersonic.evvaria.activities.ApiarySelectListActivity
import com.supersonic.evvaria.database.Fixtures
import com.supersonic.evvaria.util.ui.SelectionView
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
import java.util.Calendar
import java.util.Date

/** Group actions: an action and an apiary are chosen, then the apiary's hives are fed, treated, harvested or requeened at once. */
@RunWith(RobolectricTestRunner::class)
class GroupActionsTest {
    // The apiary list's loading animation would keep Robolectric's looper busy.
    @get:Rule
    val compose = createEmptyComposeRule()

    private val app = ApplicationProvider.getApplicationContext<TestBeeAppliaction>()
    /**
     * Read through getters, so each use goes to whatever the application holds at that moment
     * rather than a value captured when the test instance was built.
     */
    private val api get() = app.repository
    private val db get() = app.database
    /**
     * The since-time passed to every fetch from the server; it lies before any record a test
     * makes, so a fetch returns everything the user has.
     */
    private val past = "Thu, 01 Jan 1970 00:00:00 GMT"
    /**
     * Set in signIn; reading it before that throws, because it is lateinit.
     */
    private lateinit var token: String

    @Before
    fun signIn() {
        // A random address gives each test a new user, so server fetches never return records left
        // by an earlier test.
        val email = "group-${java.util.UUID.randomUUID()}@example.com"
        token = app.signIn(email)
        app.runWorkNow()
        // The apiary id a1 is the one that open later looks up and expects back as the apiary_id
        // extra.
        val apiary = Fixtures.apiary("a1", "Meadow")
        db.apiaryDao().insert(apiary)
        api.uploadApiary(token, token, apiary).blockingAwait()
        // Six hives: an unpaid user acts on the first five.
        for (n in 1..6) {
            val hive = Fixtures.hive("h$n", "a1", n)
            db.hiveDao().insertHive(hive)
            // blockingAwait makes each upload finish before the test body starts.
            api.uploadHive(token, token, hive).blockingAwait()
        }
    }

    /**
     * Advances the main looper's clock by one second and runs every task that falls due in that
     * time, including delayed ones.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    /**
     * Only work that is enqueued when this is called is released and waited for; work queued while
     * it runs is not waited for.
     */
    private fun runQueued() {
        val workManager = WorkManager.getInstance(app)
        val queued = workManager.getWorkInfos(WorkQuery.fromStates(WorkInfo.State.ENQUEUED)).get()
        // The test driver is only non-null when WorkManager was initialised for tests, so the !!
        // fails fast otherwise.
        queued.forEach { WorkManagerTestInitHelper.getTestDriver(app)!!.setAllConstraintsMet(it.id) }
        waitUntil { queued.all { workManager.getWorkInfoById(it.id).get()!!.state.isFinished } }
    }

    /**
     * Collects the text of every TextView under view, depth first. For a group holding a TextView
     * "A" and a nested group with "B", the result is [A, B]. Buttons count too, because they are
     * TextViews.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Answers yes to the question shown under [tag], then lets a message it brings time out: the
     * process-wide snackbar queue would hold a message left showing over into the next test.
     */
    private fun confirm(activity: FragmentActivity, tag: String, wait: Duration = Duration.ofSeconds(4)) {
        // The click that raised the question posts the dialog fragment, so the looper must run
        // before findFragmentByTag can find it; otherwise the cast fails on null.
        idle()
        ((activity.supportFragmentManager.findFragmentByTag(tag) as DialogFragment).dialog as AlertDialog)
            .getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(wait)
    }

    /** Picks the item at [index] of the choice list that [selection] opens. */
    private fun pick(activity: FragmentActivity, selection: Int, index: Int) {
        activity.findViewById<View>(selection).performClick()
        idle()
        // Earlier dialog fragments can still be in the manager, so the last one, the one just
        // opened, is taken.
        val choice = activity.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().last()
        (choice.dialog as AlertDialog).listView.performItemClick(null, index, 0)
        idle()
    }

    /** The hive rows of the action's list, below the apiary's header, once they show. */
    private fun rows(activity: Activity, id: Int = R.id.recycler_list): List<View> {
        val list = activity.findViewById<RecyclerView>(id)
        // Waits until the adapter is attached and at least one row besides the header is laid out.
        waitUntil { list.adapter != null && list.childCount > 1 }
        // An unpaid user gets five of the six hives.
        assertEquals(6, list.adapter!!.itemCount)
        // Starts at child 1 to skip the header, so index 0 of the result is h1's row.
        return (1 until list.childCount).map { list.getChildAt(it) }
    }

    /** The action in [row] of the action list, for the apiary picked from the apiary list. */
    private fun <T : FragmentActivity> open(row: Int, type: Class<T>): Pair<SelectGroupActionActivity, T> {
        // Row numbers used by the tests: 0 opens medicine, 1 feeding, 2 harvest and 3 queen
        // exchange.
        val select = Robolectric.buildActivity(SelectGroupActionActivity::class.java, app.selectGroupActionIntent()).setup().get()
        idle()
        select.findViewById<RecyclerView>(R.id.recycler_list).getChildAt(row).performClick()
        val toApiaries = shadowOf(select).nextStartedActivity
        val controller = Robolectric.buildActivity(ApiarySelectListActivity::class.java, toApiaries).setup()
        val choice = controller.get()
        // onApiarySelected needs the fragment's view, which only exists once the looper has run.
        waitUntil { choice.apiaryListFragment.view != null }
        choice.apiaryListFragment.onApiarySelected(db.apiaryDao().findById("a1"))
        // Hands the apiary list's result back to the action list by hand, as the platform would;
        // this is what starts the action screen.
        shadowOf(select).receiveResult(toApiaries, shadowOf(choice).resultCode, shadowOf(choice).resultIntent)
        controller.pause().stop().destroy()
        val toAction = shadowOf(select).nextStartedActivity
        // Checks that the action list started the expected screen and passed it the chosen apiary.
        assertEquals(type.name, toAction.component!!.className)
        assertEquals("a1", toAction.getStringExtra("apiary_id"))
        return select to Robolectric.buildActivity(type, toAction).setup().get()
    }

    @Test
    fun anActionChosenWithAnApiaryOpensAndReportsItsSuccess() {
        val (select, feeding) = open(1, FeedingGroupActivity::class.java)
        // Leaving asks first.
        feeding.onBackPressed()
        confirm(feeding, "stop_group_action")
        assertTrue(feeding.isFinishing)
        // The feeding screen's result is delivered to the action list by hand; the list then shows
        // the success message, which is searched for in every text of its window.
        shadowOf(select).receiveResult(feeding.intent, Activity.RESULT_OK, null)
        idle()
        val shown = texts(select.window.decorView)
        // Passing the found texts as the assertion message lists them when the check fails.
        assertTrue(shown.toString(), app.getString(R.string.msg_hive_feeding_success) in shown)
    }

    @Test
    fun aBatchFeedingIsSavedPerHiveAndUploaded() {
        val feeding = open(1, FeedingGroupActivity::class.java).second
        pick(feeding, R.id.selection_first, HiveType.SYRUP.ordinal)
        // Syrup asks for its concentration before the hives show.
        assertEquals(View.VISIBLE, feeding.findViewById<View>(R.id.selection_second).visibility)
        pick(feeding, R.id.selection_second, Concentration.ONE2TWO.ordinal)
        // Row 0 is h1; its amount field is the one whose value can be spread to all hives.
        val first = rows(feeding)[0].findViewById<SelectionView>(R.id.container_feeding_detail).getEditableView()
        first.setText("2.5")
        // The first hive's amount, confirmed, goes to every hive.
        first.onFocusChangeListener.onFocusChange(first, false)
        confirm(feeding, "dialog_all_feeding")
        shadowOf(feeding).clickMenuItem(R.id.save_menu_item)

        val feedings = db.feedingDao().getAllFeedings()
        // Sorted because the order of saved rows is not fixed; h6 is missing because only five
        // hives are shown.
        assertEquals(listOf("h1", "h2", "h3", "h4", "h5"), feedings.map { it.hiveId }.sorted())
        // The unit is never picked, yet every row holds litres.
        assertTrue(feedings.all { it.value == 2.5 && it.type == HiveType.SYRUP && it.unit == FeedingUnit.LITER && it.concentration == Concentration.ONE2TWO })
        assertTrue(feeding.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(feeding).resultCode)
        runQueued()
        // The server holds exactly the feedings saved locally, compared by local id.
        assertEquals(feedings.map { it.localId }.sorted(), api.fetchFeedings(token, past).blockingFirst().map { it.localId }.sorted())
    }

    @Test
    fun aTreatmentIsSavedForTheHivesGivenADoseWithItsNextDoseTask() {
        val medicine = open(0, MedicineGroupActivity::class.java).second
        pick(medicine, R.id.autoExportComponent, Disease.VARROA.ordinal)
        medicine.findViewById<View>(R.id.autoReminderComponent).performClick()
        // A course end seven days ahead of today.
        val end = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, 7) }
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply {
            updateDate(end.get(Calendar.YEAR), end.get(Calendar.MONTH), end.get(Calendar.DAY_OF_MONTH))
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        idle()
        // Yes to the dose task.
        confirm(medicine, "dose_task")
        medicine.findViewById<SelectionView>(R.id.autoUpdaterComponent).getEditableView().setText("Apivar")
        pick(medicine, R.id.keepScreenOnComponent, FeedingUnit.MILLILITER.ordinal)
        // Only h1 gets a dose, so the other four are left without one.
        rows(medicine, R.id.recyclerViewComponent)[0].findViewById<SelectionView>(R.id.feeding_selection).getEditableView().setText("2")
        // One hive of five has a dose: finishing asks first.
        shadowOf(medicine).clickMenuItem(R.id.edit_queen_item)
        confirm(medicine, "stop_group_action")

        val saved = db.medicineDao().getByHive("h1").single()
        assertEquals(Disease.VARROA, saved.disease)
        assertEquals("Apivar", saved.name)
        assertEquals(2.0, saved.value!!, 0.0)
        assertEquals(FeedingUnit.MILLILITER, saved.unit)
        assertTrue(db.medicineDao().getByHive("h2").isEmpty())
        // A range wide enough to hold any task date; exactly one task exists, and it belongs to
        // h1.
        val task = db.taskDao().getRange(Date(0), Date(Long.MAX_VALUE / 2)).map { it.task }.single()
        assertEquals("h1", task.target)
        assertEquals(app.getString(R.string.hive_next_dose_title), task.name)
        assertEquals(Activity.RESULT_OK, shadowOf(medicine).resultCode)
        runQueued()
        // The server holds h1's medicine and nothing else.
        assertEquals(listOf(saved.localId), api.fetchMedicines(token, past).blockingFirst().map { it.localId })
    }

    @Test
    fun aHarvestIsSavedForTheHivesGivenAnAmount() {
        val harvest = open(2, HarvestGroupActivity::class.java).second
        pick(harvest, R.id.selection_second, HoneyType.ROYAL_JELLY.ordinal)
        val rows = rows(harvest)
        rows[0].findViewById<SelectionView>(R.id.container_honey_quantity).getEditableView().setText("12")
        rows[1].findViewById<SelectionView>(R.id.container_honey_quantity).getEditableView().setText("3")
        shadowOf(harvest).clickMenuItem(R.id.menu_item_finish)
        confirm(harvest, "stop_group_action")

        // A lower bound one year back, so it covers anything saved today.
        val year = Calendar.getInstance().apply { add(Calendar.YEAR, -1) }.time
        // flatMap keeps the hive order, so h1's 12 comes before h2's 3; h3 had no amount and adds
        // nothing.
        val saved = listOf("h1", "h2", "h3").flatMap { db.inspectionDao().findInspectionsBetween(it, year, Date(Long.MAX_VALUE / 2)) }
        assertEquals(listOf(12.0, 3.0), saved.map { it.value })
        // Royal jelly is measured in millilitres.
        assertTrue(saved.all { it.type == HoneyType.ROYAL_JELLY && it.unit == FeedingUnit.MILLILITER })
        assertEquals(Activity.RESULT_OK, shadowOf(harvest).resultCode)
        runQueued()
        assertEquals(saved.map { it.localId }.sorted(), api.fetchHarvests(token, past).blockingFirst().map { it.localId }.sorted())
    }

    @Test
    fun theCheckedHivesGetANewQueenAndTheOldOneIsRetired() {
        val old = Fixtures.queen("q-old", "h1")
        db.queenDao().insertQueen(old)
        api.uploadQueen(token, token, old).blockingAwait()
        val exchange = open(3, QueenExchangeGroupActivity::class.java).second
        pick(exchange, R.id.selection_fourth, QueenState.FERTILIZED.ordinal)
        // Waits for the hive list before the first finish attempt; the call also checks the
        // six-item count.
        rows(exchange)
        // Without a race it is refused, with the message shown under the race.
        shadowOf(exchange).clickMenuItem(R.id.action_add)
        confirm(exchange, "stop_group_action")
        val race = exchange.findViewById<SelectionView>(R.id.selection_second).errorView
        assertEquals(app.getString(R.string.validation_msg_selection_required), race.error)
        assertTrue(race.isShown)
        // The second race in the enum; index 0 is not used.
        pick(exchange, R.id.selection_second, QueenName.values()[1].ordinal)
        pick(exchange, R.id.selection_third, QueenSource.BOUGHT.ordinal)
        // The new queens' year.
        exchange.findViewById<View>(R.id.content_layout).performClick()
        idle()
        val year = exchange.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().last().dialog as AlertDialog
        // Walks the year dialog's view tree one level at a time; ifEmpty returns null once a level
        // has no children, which ends the sequence. The first EditText found gets the year.
        generateSequence(listOf(year.window!!.decorView)) { level ->
            level.flatMap { v -> (v as? ViewGroup)?.let { g -> (0 until g.childCount).map(g::getChildAt) } ?: emptyList() }.ifEmpty { null }
        }.flatten().filterIsInstance<EditText>().first().setText("2023")
        year.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        // The chosen year shows as the subtitle before any hive is checked.
        assertEquals("2023", exchange.findViewById<TextView>(R.id.selection_subtitle_view).text.toString())
        // Only h1's box is ticked, so only h1 gets a queen and h2 stays empty.
        rows(exchange)[0].findViewById<CheckBox>(R.id.hive_exchange_check).performClick()
        shadowOf(exchange).clickMenuItem(R.id.action_add)
        confirm(exchange, "stop_group_action")

        val queen = db.queenDao().getQueensByStore("h1").single()
        // The old queen stays in the database but with status DELETED.
        assertEquals(QueenStatus.DELETED, db.queenDao().getQueen("q-old").status)
        assertEquals(QueenName.values()[1], queen.name)
        assertEquals(QueenStatus.ACTIVE, queen.status)
        assertEquals(2023, queen.year)
        assertTrue(db.queenDao().getQueensByStore("h2").isEmpty())
        assertEquals(Activity.RESULT_OK, shadowOf(exchange).resultCode)
        runQueued()
        // Deleted queens are filtered out; what is left on the server is only the new queen.
        assertEquals(listOf(queen.localId), api.fetchQueens(token, past).blockingFirst().filter { it.status != QueenStatus.DELETED }.map { it.localId })
    }

    @Test
    fun aBatchAmountIsUndoneFromItsMessageAndNothingIsSavedWithoutAmounts() {
        val feeding = open(1, FeedingGroupActivity::class.java).second
        // Only syrup asks for a concentration; other feeds show the hives at once.
        pick(feeding, R.id.selection_first, HiveType.INVERT.ordinal)
        // With invert sugar the concentration picker stays hidden.
        assertEquals(View.GONE, feeding.findViewById<View>(R.id.selection_second).visibility)
        val first = rows(feeding)[0].findViewById<SelectionView>(R.id.container_feeding_detail).getEditableView()
        first.setText("4")
        first.onFocusChangeListener.onFocusChange(first, false)
        // Waits only one second, so the message with its undo action is still shown for the click
        // below.
        confirm(feeding, "dialog_all_feeding", Duration.ofSeconds(1))
        // snackbar_action is the Material Components id of the message's action button, which
        // undoes the batch amount.
        feeding.findViewById<View>(com.google.android.material.R.id.snackbar_action).performClick()
        idle()
        shadowOf(feeding).clickMenuItem(R.id.save_menu_item)
        // After undo no hive has an amount, so even with yes nothing is written and the screen
        // stays open.
        confirm(feeding, "stop_group_action")

        assertTrue(db.feedingDao().getAllFeedings().isEmpty())
        assertFalse(feeding.isFinishing)
    }

    @Test
    fun aDoseForAllHivesIsRefusedWithoutTheMedicinesName() {
        val medicine = open(0, MedicineGroupActivity::class.java).second
        pick(medicine, R.id.keepScreenOnComponent, FeedingUnit.GRAM.ordinal)
        val first = rows(medicine, R.id.recyclerViewComponent)[0].findViewById<SelectionView>(R.id.feeding_selection).getEditableView()
        first.setText("3")
        first.onFocusChangeListener.onFocusChange(first, false)
        // Yes spreads the 3 to every hive.
        confirm(medicine, "dialog_all_medicine")
        // Every hive has its dose now, so finishing asks nothing; the missing name stops it.
        shadowOf(medicine).clickMenuItem(R.id.edit_queen_item)
        // The refusal is only posted, so the looper runs before the error is read.
        idle()

        assertEquals(app.getString(R.string.field_required),
            medicine.findViewById<SelectionView>(R.id.autoUpdaterComponent).errorView.error)
        assertTrue(db.medicineDao().getByHive("h1").isEmpty())
        assertFalse(medicine.isFinishing)
    }
}
