/*
 * Exercises a hive's queen through the hive details page, the new-queen form and the edit form.
 * Every screen edits a QueenEditFragment whose views are read through DetailFormBinding. Choice
 * dialogs are shown as fragments or platform dialogs and only appear after the main looper runs,
 * so each click that opens one is followed by an idle. Saves are checked in the queen DAO and by
 * counting the upload work enqueued under the queen's localId.
 */
package com.supersonic.evvaria.activities

import android.content.DialogInterface
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import app.databinding.DetailFormBinding
import app.databinding.ListScreenBinding
import app.dialog.ConfirmDialog
import app.dialog.DatePickerDialog
import app.dialog.EnumChoiceDialog
import app.enums.QueenName
import app.enums.QueenStatus
import app.fragments.QueenEditFragment
import app.fragments.QueenListFragment
import app.intents.HiveDetailsIntents
import app.intents.QueenEditIntents.createQueenEditIntent
import app.intents.QueenNewIntents.createQueenNewIntent
import app.util.DateUtils
import app.util.UserSession
import com.supersonic.evvaria.R
import com.supersonic.evvaria.TestBeeAppliaction
import com.supersonic.evvaria.waitUntil
import com.supersonic.evvaria.database.Fixtures
import com.supersonic.evvaria.mvp.model.User
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.util.Calendar

/** A hive's queen: added on the new-queen form, then edited, as a signed-in user. */
@RunWith(RobolectricTestRunner::class)
class QueenScreensTest {
    /**
     * A fresh application per test, so the queen tables and the WorkManager queue start empty.
     */
    private val app = ApplicationProvider.getApplicationContext<TestBeeAppliaction>()
    private val db get() = app.database

    @Before
    fun signIn() {
        // Has to come before any save. Synchronous executors let the work queries right after a
        // save see the enqueued upload.
        WorkManagerTestInitHelper.initializeTestWorkManager(app, Configuration.Builder()
            .setExecutor(SynchronousExecutor()).setTaskExecutor(SynchronousExecutor()).build())
        UserSession.from(db.userDao()).saveLastSync(User("unpaid@example.com", "p", null, "token"))
        db.apiaryDao().insert(Fixtures.apiary("a1"))
        db.hiveDao().insertHive(Fixtures.hive("h1", "a1"))
    }

    /**
     * single() fails the test unless exactly one QueenEditFragment is attached, so form() reads
     * the only form on the screen.
     */
    private fun form(activity: FragmentActivity) = DetailFormBinding.bind(
        activity.supportFragmentManager.fragments.filterIsInstance<QueenEditFragment>().single().requireView())

    /**
     * Opens the race choice from optionSeven and clicks a row. The row position is the QueenName
     * ordinal, so this relies on the dialog listing the races in enum order.
     */
    private fun pickRace(activity: FragmentActivity, race: QueenName) {
        form(activity).optionSeven.performClick()
        // The choice dialog is a DialogFragment, added through a transaction that runs only when
        // the looper idles.
        ShadowLooper.idleMainLooper()
        val races = activity.supportFragmentManager.fragments.filterIsInstance<EnumChoiceDialog>().single()
        (races.dialog as AlertDialog).listView.performItemClick(null, race.ordinal, 0)
    }

    @Test
    fun theHiveQueensPageAddsAQueenAndListsIt() {
        // visible() attaches the window, so isShown on the list rows below reflects real
        // visibility.
        val controller = Robolectric.buildActivity(HiveDetailsActivity::class.java,
            HiveDetailsIntents.createHiveDetailsIntent(app, db.hiveDao().findHiveByLocalId("h1"))).setup().visible()
        // Page 2 of the pager holds the queen list; switching without smooth scrolling avoids
        // waiting on an animation.
        controller.get().findViewById<ViewPager2>(R.id.tabs_pager_view).setCurrentItem(2, false)
        ShadowLooper.idleMainLooper()
        val page = ListScreenBinding.bind(controller.get().supportFragmentManager.fragments
            .filterIsInstance<QueenListFragment>().single().requireView())
        page.fab.performClick()
        // The fab starts the new-queen screen, built here from the intent it queued.
        val new = Robolectric.buildActivity(QueenNewActivity::class.java, shadowOf(controller.get()).nextStartedActivity).setup().get()
        pickRace(new, QueenName.CARNIOLAN)
        shadowOf(new).clickMenuItem(R.id.action_ok)
        assertTrue(new.isFinishing)

        // Pausing and resuming makes the hive page reload its list, so the newly saved queen is
        // shown.
        controller.pause().resume()
        ShadowLooper.idleMainLooper()
        // The new queen's row is the list's child at index 1, not 0.
        val row = page.list.getChildAt(1)
        // The colony line formats the chosen race's display name into text_queen_coloney.
        assertEquals(app.getString(R.string.text_queen_coloney, app.getString(R.string.bee_race_carniolan)),
            row.findViewById<TextView>(R.id.coloney).text.toString())
        // The only queen shows its notes; without the replace flag the flag stays hidden.
        assertEquals(app.getString(R.string.text_notes, "-"), row.findViewById<TextView>(R.id.notes).text.toString())
        assertTrue(row.findViewById<View>(R.id.notes).isShown)
        assertEquals(View.GONE, row.findViewById<View>(R.id.marked).visibility)
    }

    /**
     * Creates a queen on the form and checks that it reaches the server, then edits it. The apiary
     * and the hive are uploaded first, so the queen's upload can be compared against what the
     * server returns.
     */
    @Test
    fun aNewQueenIsSavedAndThenEdited() {
        // The token from signIn serves as both credentials of the upload calls and of the later
        // fetch.
        val token = app.signIn("new-queen@example.com")
        app.runWorkNow()
        app.repository.uploadApiary(token, token, db.apiaryDao().findById("a1")).blockingAwait()
        app.repository.uploadHive(token, token, db.hiveDao().findHiveByLocalId("h1")).blockingAwait()
        val new = Robolectric.buildActivity(QueenNewActivity::class.java, createQueenNewIntent(app, "h1", null)).setup().get()
        // Without a race the form is refused with its message.
        shadowOf(new).clickMenuItem(R.id.action_ok)
        assertEquals(app.getString(R.string.queen_number), form(new).optionSeven.errorView.error)
        assertTrue(db.queenDao().getQueensByStore("h1").isEmpty())

        pickRace(new, QueenName.CARNIOLAN)
        form(new).queenLine.getEditableView().setText("Troiseck")
        // Last year, from the year list that the year caption opens.
        form(new).layoutTop.performClick()
        ShadowLooper.idleMainLooper()
        val years = new.supportFragmentManager.fragments.filterIsInstance<DatePickerDialog>().single()
        (years.dialog as AlertDialog).listView.performItemClick(null, 1, 0)
        val lastYear = DateUtils.currentYear() - 1
        assertEquals(lastYear.toString(), form(new).caption.text.toString())
        // A hatch date 20 days back, from the date row's picker.
        val hatched = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, -20) }
        form(new).optionThree.performClick()
        (ShadowDialog.getLatestDialog() as android.app.DatePickerDialog).apply {
            updateDate(hatched.get(Calendar.YEAR), hatched.get(Calendar.MONTH), hatched.get(Calendar.DAY_OF_MONTH))
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        ShadowLooper.idleMainLooper()
        assertEquals(DateUtils.formatDate(hatched), form(new).optionThree.stringValue)
        // An empty number is refused; the corrected one is taken.
        form(new).optionSix.getEditableView().setText("")
        shadowOf(new).clickMenuItem(R.id.action_ok)
        assertEquals(app.getString(R.string.queen_number), form(new).optionSix.errorView.error)
        form(new).optionSix.getEditableView().setText("12")
        shadowOf(new).clickMenuItem(R.id.action_ok)

        // single() proves the refused attempts stored nothing and the accepted save stored exactly
        // one queen.
        val queen = db.queenDao().getQueensByStore("h1").single()
        assertEquals(QueenName.CARNIOLAN, queen.name)
        assertEquals("Troiseck", queen.subtype)
        assertEquals(12, queen.number)
        assertEquals(lastYear, queen.year)
        // Dates are compared as formatted days, so the time of day is ignored.
        assertEquals(DateUtils.formatDate(hatched), DateUtils.formatDate(queen.enterDate))
        val work = WorkManager.getInstance(app).getWorkInfosForUniqueWork(queen.localId).get().single()
        // The test WorkManager holds the upload until the driver marks its constraints met. The
        // wait then polls until the work reaches a finished state.
        WorkManagerTestInitHelper.getTestDriver(app)!!.setAllConstraintsMet(work.id)
        waitUntil { WorkManager.getInstance(app).getWorkInfoById(work.id).get()!!.state.isFinished }
        // Fetching since the Unix epoch returns every queen on the server; the single one must
        // carry the same hatch day.
        assertEquals(DateUtils.formatDate(hatched), DateUtils.formatDate(app.repository
            .fetchQueens(token, "Thu, 01 Jan 1970 00:00:00 GMT").blockingFirst().single().enterDate))
        assertTrue(new.isFinishing)

        val edit = Robolectric.buildActivity(QueenEditActivity::class.java, createQueenEditIntent(app, queen)).setup().get()
        assertEquals("Troiseck", form(edit).queenLine.stringValue)
        // The race cannot be changed once the queen exists.
        assertFalse(form(edit).optionSeven.isEnabled)
        form(edit).optionFive.getEditableView().setText("calm")
        shadowOf(edit).clickMenuItem(R.id.action_ok)

        assertEquals("calm", db.queenDao().getQueen(queen.localId).notes)
        // The history keeps both versions.
        assertEquals(listOf("", "calm"), db.queenDao().getAllQueens().filter { it.queenId == queen.localId }.map { it.notes })
        // The edit adds a second work entry under the same unique name instead of replacing the
        // first.
        assertEquals(2, WorkManager.getInstance(app).getWorkInfosForUniqueWork(queen.localId).get().size)
        assertTrue(edit.isFinishing)
        // Runs any tasks the edit screen posted, so none are left pending when the test ends.
        ShadowLooper.idleMainLooper()
    }

    /**
     * Deletes a stored queen from its edit form and checks that the delete is a status change that
     * is then uploaded.
     */
    @Test
    fun aQueenIsDeletedFromItsFormAfterTheConfirmation() {
        val queen = Fixtures.queen("q1", "h1")
        db.queenDao().insertQueen(queen)
        val edit = Robolectric.buildActivity(QueenEditActivity::class.java, createQueenEditIntent(app, queen)).setup().get()
        // The section holding the delete button is shown only for a queen that already exists.
        assertEquals(View.VISIBLE, form(edit).section.visibility)
        form(edit).button.performClick()
        ShadowLooper.idleMainLooper()
        // The confirmation dialog belongs to the form fragment's child fragment manager, not to
        // the activity's.
        val confirm = edit.supportFragmentManager.fragments.single { it is QueenEditFragment }
            .childFragmentManager.fragments.filterIsInstance<ConfirmDialog>().single()
        (confirm.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()

        // The row remains, with status DELETED, so the deletion can still be uploaded.
        assertEquals(QueenStatus.DELETED, db.queenDao().getQueen("q1").status)
        assertEquals(1, WorkManager.getInstance(app).getWorkInfosForUniqueWork("q1").get().size)
        assertTrue(edit.isFinishing)
    }
}
