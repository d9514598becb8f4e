/*
 * Exercises the task screens under Robolectric. It covers creating, editing and deleting tasks in
 * NewTaskActivity, the speech button, validation, writing an event into the device calendar, and
 * the task lists on a hive's page and on the dashboard's calendar page. CalendarStub is registered
 * as the calendar provider, so a test can read the ContentValues the app inserts. The @Before
 * method signs a unique user in and seeds two apiaries with three hives. Tests follow started
 * intents by hand, building each next activity with Robolectric and returning results with
 * receiveResult. upload lets each task's queued work run and reads the task names back from the
 * server.
 */
package com.supersonic.evvaria.activities

import android.Manifest
import android.app.Activity
import android.app.DatePickerDialog
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.DialogInterface
import android.content.Intent
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import android.provider.CalendarContract
import android.speech.RecognizerIntent
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager2.widget.ViewPager2
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.WorkManagerTestInitHelper
import app.evvaria.dto.EmailRegisterRequest
import app.evvaria.dto.RegisterPin
import app.databinding.FabListBinding
import app.dialog.MapChoiceDialog
import app.fragments.CalendarFragment
import app.fragments.HiveTasksFragment
import app.intents.DashboardIntents
import app.intents.HiveDetailsIntents
import app.intents.NewTaskIntents
import app.util.DateUtils
import app.util.UserSession
import com.supersonic.evvaria.R
import com.supersonic.evvaria.TestBeeAppliaction
import com.supersonic.evvaria.waitUntil
import com.supersonic.evvaria.database.Fixtures
import com.supersonic.evvaria.mvp.model.User
import com.supersonic.evvaria.util.ui.SelectionView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.util.Date

/** The device's calendar under Robolectric: one calendar, "Bees" (id 7), and the events inserted into it. */
class CalendarStub : ContentProvider() {
    /**
     * Every inserted event, in insertion order.
     */
    val events = mutableListOf<ContentValues>()
    override fun onCreate() = true
    /**
     * Ignores the uri, projection, selection and order, and always returns the same single row, so
     * any calendar query sees exactly one calendar.
     */
    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, order: String?) =
        MatrixCursor(arrayOf("_id", CalendarContract.Calendars.CALENDAR_DISPLAY_NAME)).apply { addRow(arrayOf("7", "Bees")) }
    override fun insert(uri: Uri, values: ContentValues?): Uri {
        events += values!!
        // The new row's id is the list's size, so the first event gets id 1.
        return ContentUris.withAppendedId(uri, events.size.toLong())
    }
    override fun getType(uri: Uri): String? = null
    /**
     * Deletes and updates change nothing and report zero rows.
     */
    override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
}

/** New, edit and delete a task; the calendar page; as a signed-in user whose changes reach the stand-in. */
@RunWith(RobolectricTestRunner::class)
class TaskScreensTest {
    private val app = ApplicationProvider.getApplicationContext<TestBeeAppliaction>()
    private val db get() = app.database
    private lateinit var token: String

    /**
     * Depth-first texts of visible TextViews; a hidden view hides its whole subtree.
     */
    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Before
    fun signIn() {
        val email = "tasks-${System.nanoTime()}@example.com"
        app.repository.registerWithEmail(EmailRegisterRequest(email)).blockingAwait()
        token = app.repository.authenticateWithPin(RegisterPin(TestBeeAppliaction.standIn.pinFor(email)!!, email)).blockingGet().session
        // The prefix here is the literal "p", not the one the server returned.
        UserSession.from(db.userDao()).saveLastSync(User(email, "p", null, token))
        app.runWorkNow()
        // Two apiaries, a1 with hives h1 and h2 and a2 with h3; the split test relies on this
        // layout.
        db.apiaryDao().insert(Fixtures.apiary("a1", "Home"))
        db.apiaryDao().insert(Fixtures.apiary("a2", "Meadow"))
        db.hiveDao().insertHive(Fixtures.hive("h1", "a1", 1))
        db.hiveDao().insertHive(Fixtures.hive("h2", "a1", 2))
        db.hiveDao().insertHive(Fixtures.hive("h3", "a2", 3))
    }

    /** Runs the upload queued for each task, in the order given, and the names the server then holds. */
    private fun upload(vararg ids: String): List<String> {
        val driver = WorkManagerTestInitHelper.getTestDriver(app)!!
        for (id in ids) {
            val work = WorkManager.getInstance(app).getWorkInfosForUniqueWork(id).get().single()
            driver.setAllConstraintsMet(work.id)
            waitUntil { WorkManager.getInstance(app).getWorkInfoById(work.id).get()!!.state == WorkInfo.State.SUCCEEDED }
        }
        return app.repository.fetchTasks(token, "Thu, 01 Jan 1970 00:00:00 GMT").blockingFirst().map { it.name }
    }

    private fun taskList(): TaskListActivity {
        val dashboard = Robolectric.buildActivity(DashboardActivity::class.java, DashboardIntents.createDashboardIntent(app, 0)).setup().get()
        // Robolectric only records the started intent, so the list activity is built from it by
        // hand.
        shadowOf(dashboard).clickMenuItem(R.id.menu_add_task)
        return Robolectric.buildActivity(TaskListActivity::class.java, shadowOf(dashboard).nextStartedActivity).setup().get()
    }

    /** The day cells of this month that [view] shows. */
    private fun days(view: View): List<TextView> = when {
        // Only visible cells with the day-text id count, so days of other months, if hidden, are
        // skipped.
        view is TextView && view.id == R.id.calendarDayText && view.isShown -> listOf(view)
        view is ViewGroup -> (0 until view.childCount).flatMap { days(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun form(intent: Intent) = Robolectric.buildActivity(NewTaskActivity::class.java, intent).setup().get()

    /**
     * Sets the text directly on the field's editable view, with no key events.
     */
    private fun NewTaskActivity.type(id: Int, text: String) = findViewById<SelectionView>(id).getEditableView().setText(text)

    @Test
    fun aTaskForHivesOfTwoApiariesIsSplitPerApiaryUploadedAndListed() {
        val list = taskList()
        list.findViewById<View>(R.id.fab).performClick()
        val toForm = shadowOf(list).nextStartedActivity
        val form = form(toForm)
        form.type(R.id.task_option_six, "Feed the bees")
        form.findViewById<View>(R.id.task_option_two).performClick()
        (ShadowDialog.getLatestDialog() as DatePickerDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        form.findViewById<View>(R.id.task_option_four).performClick()
        // The hive picker's answer is faked: the form receives three hive ids under "hive_IDS" as
        // if the picker had returned them.
        shadowOf(form).receiveResult(shadowOf(form).nextStartedActivity, Activity.RESULT_OK,
            Intent().putStringArrayListExtra("hive_IDS", arrayListOf("h1", "h2", "h3")))
        // Clicking action_select_all saves the form; the checks below read what it stored.
        shadowOf(form).clickMenuItem(R.id.action_select_all)

        // One task per apiary, with a child task per hive
        val parents = db.taskDao().getRangeAll(Date(0), Date(Long.MAX_VALUE)).filter { it.parent == null }
        assertEquals(2, parents.size)
        // findByName, given a parent's localId, returns its children here. The map goes from each
        // parent's sorted child targets to the parent's own target, which should be null.
        val children = parents.associate { p -> db.taskDao().findByName(p.localId).mapNotNull { it.target }.sorted() to p.target }
        // h1 and h2 belong to a1 and h3 to a2, so the three hives give two parents with two and
        // one children.
        assertEquals(mapOf(listOf("h1", "h2") to null, listOf("h3") to null), children)
        assertTrue(form.isFinishing)

        // Each parent followed by its children: 2 parents + 3 children = 5 uploads, all carrying
        // the same name.
        val ids = parents.flatMap { p -> listOf(p.localId) + db.taskDao().findByName(p.localId).map { it.localId } }
        assertEquals(List(5) { "Feed the bees" }, upload(*ids.toTypedArray()))

        // The list shows the new tasks
        shadowOf(list).receiveResult(toForm, shadowOf(form).resultCode, shadowOf(form).resultIntent)
        val rows = list.findViewById<RecyclerView>(R.id.recycler)
        waitUntil { "Feed the bees" in texts(rows) }
    }

    @Test
    fun aTaskIsEditedThenDeletedFromTheTaskList() {
        db.taskDao().insert(Fixtures.task("t1", DateUtils.addDays(Date(), 3)).apply { name = "Feed" })
        val list = taskList()
        val rows = list.findViewById<RecyclerView>(R.id.recycler)
        waitUntil { rows.childCount > 0 }
        // The first row is t1's; clicking it starts the edit form for it.
        rows.getChildAt(0).performClick()

        val edit = form(shadowOf(list).nextStartedActivity)
        edit.type(R.id.task_option_six, "Feed with syrup")
        shadowOf(edit).clickMenuItem(R.id.action_select_all)
        // The rename is already stored when the save click returns.
        assertEquals("Feed with syrup", db.taskDao().getById("t1").name)
        assertEquals(258, shadowOf(edit).resultCode)

        rows.getChildAt(0).performClick()
        val again = form(shadowOf(list).nextStartedActivity)
        // task_button deletes the task outright: the row is gone, not marked.
        again.findViewById<View>(R.id.task_button).performClick()
        assertEquals(null, db.taskDao().getById("t1"))
        assertTrue(again.isFinishing)
    }

    @Test
    fun theNoteRowsMicrophoneStartsTheRecogniser() {
        // With RECORD_AUDIO granted, the note field is expected to show its microphone end icon.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val form = form(NewTaskIntents.createNewTaskIntent(app))
        val note = form.findViewById<SelectionView>(R.id.task_option_three).errorView
        assertTrue(note.isEndIconVisible && note.endIconDrawable != null)
        // The end icon's id comes from Material's TextInputLayout; clicking it starts the speech
        // recogniser.
        note.findViewById<View>(com.google.android.material.R.id.text_input_end_icon).performClick()
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, shadowOf(form).nextStartedActivity.action)
    }

    @Test
    fun aTaskWithNoNameIsRefused() {
        val form = form(NewTaskIntents.createNewTaskIntent(app))
        // Saving with an empty name sets the required error on the name field and stores nothing.
        shadowOf(form).clickMenuItem(R.id.action_select_all)
        assertEquals(app.getString(R.string.field_is_required), form.findViewById<SelectionView>(R.id.task_option_six).errorView.error)
        assertEquals(0, db.taskDao().getRangeAll(Date(0), Date(Long.MAX_VALUE)).size)
    }

    @Test
    fun aTaskWithTheCalendarOptionWritesAnEventInTheDevicesCalendar() {
        // Registers CalendarStub under CalendarContract.AUTHORITY, so the app's calendar queries
        // and inserts reach it.
        val calendar = Robolectric.setupContentProvider(CalendarStub::class.java, CalendarContract.AUTHORITY)
        shadowOf(app).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)
        val form = form(NewTaskIntents.createNewTaskIntent(app, taskDate = DateUtils.addDays(Date(), 2)))
        form.type(R.id.task_option_six, "Treat against varroa")
        // Ticking the box opens a MapChoiceDialog listing the stub's calendars; idling shows it,
        // and item 0 is "Bees", which gives the CALENDAR_ID 7 checked below.
        form.findViewById<CheckBox>(R.id.task_check_box).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val calendars = form.supportFragmentManager.fragments.filterIsInstance<MapChoiceDialog>().single()
        (calendars.dialog as AlertDialog).listView.performItemClick(null, 0, 0)
        shadowOf(form).clickMenuItem(R.id.action_select_all)

        val task = db.taskDao().getRangeAll(Date(0), Date(Long.MAX_VALUE)).single()
        val event = calendar.events.single()
        assertEquals(7, event.getAsInteger(CalendarContract.Events.CALENDAR_ID))
        assertEquals("Treat against varroa", event.getAsString(CalendarContract.Events.TITLE))
        // 9 * 3600_000L = 32,400,000 ms, so the event starts nine hours after the task's stored
        // date.
        assertEquals(task.date!!.time + 9 * 3600_000L, event.getAsLong(CalendarContract.Events.DTSTART))
        assertTrue(shadowOf(form).resultIntent.getBooleanExtra("is_google_calendar", false))
    }

    @Test
    fun theHiveTasksPageListsItsTasksAndAddsOneForTheHive() {
        db.taskDao().insert(Fixtures.task("t1", Date()).apply { name = "Add a super"; target = "h1" })
        db.taskDao().insert(Fixtures.task("t2", Date()).apply { name = "Not this hive"; target = "h2" })
        // visible() attaches the window, without which isShown is false and texts finds nothing.
        val details = Robolectric.buildActivity(HiveDetailsActivity::class.java,
            HiveDetailsIntents.createHiveDetailsIntent(app, db.hiveDao().findHiveByLocalId("h1"))).setup().visible().get()
        // Jumps straight to page index 4 without scrolling. ViewPager2 creates page fragments
        // later, so the wait looks for the HiveTasksFragment that already has a view.
        details.findViewById<ViewPager2>(R.id.tabs_pager_view).setCurrentItem(4, false)
        var page: HiveTasksFragment? = null
        waitUntil {
            page = details.supportFragmentManager.fragments.filterIsInstance<HiveTasksFragment>().firstOrNull { it.view != null }
            page != null && "Add a super" in texts(page!!.requireView())
        }
        assertTrue("Not this hive" !in texts(page!!.requireView()))

        // The page's layout is bound as FabListBinding to reach its add button, which opens the
        // form for this hive.
        FabListBinding.bind(page!!.requireView()).fab.performClick()
        val form = form(shadowOf(details).nextStartedActivity)
        form.type(R.id.task_option_six, "Check the stores")
        shadowOf(form).clickMenuItem(R.id.action_select_all)
        // Undated, it is stored for the hive and listed on its page.
        assertTrue("Check the stores" in db.taskDao().observeRangeByStatus(Date(0), Date(), "h1").blockingGet().map { it.task.name })
    }

    @Test
    fun theCalendarPageShowsTheDaysTasksAndAddsOneForTheDay() {
        db.taskDao().insert(Fixtures.task("t1", Date()).apply { name = "Check the queen" })
        val dashboard = Robolectric.buildActivity(DashboardActivity::class.java, DashboardIntents.createDashboardIntent(app, 0)).setup().get()
        // Page index 3 holds the CalendarFragment the wait below looks for.
        dashboard.findViewById<ViewPager2>(R.id.viewPager).currentItem = 3
        var page: CalendarFragment? = null
        waitUntil {
            page = dashboard.supportFragmentManager.fragments.filterIsInstance<CalendarFragment>().firstOrNull { it.view != null }
            page != null && "Check the queen" in texts(page!!.requireView().findViewById(R.id.recyclerView))
        }
        page!!.requireView().findViewById<View>(R.id.task_calendar_fab).performClick()
        val toForm = shadowOf(dashboard).nextStartedActivity
        assertEquals(NewTaskActivity::class.java.name, toForm.component!!.className)
        // The calendar page's button passes its day to the form under "task_date".
        assertTrue(toForm.hasExtra("task_date"))
    }

    @Test
    fun theCalendarPageShowsItsDotsAndListsATaskEditedFromIt() {
        db.taskDao().insert(Fixtures.task("t1", Date()).apply { name = "Check the queen" })
        // The controller is kept so the dashboard can be paused while the form is open and resumed
        // after its result, as when the user leaves and comes back.
        val controller = Robolectric.buildActivity(DashboardActivity::class.java, DashboardIntents.createDashboardIntent(app, 0)).setup()
        val dashboard = controller.get()
        dashboard.findViewById<ViewPager2>(R.id.viewPager).currentItem = 3
        var page: CalendarFragment? = null
        val today = java.time.LocalDate.now().dayOfMonth.toString()
        waitUntil {
            page = dashboard.supportFragmentManager.fragments.filterIsInstance<CalendarFragment>().firstOrNull { it.isResumed }
            // compoundDrawablesRelative is start, top, end, bottom, so index 3 is a drawable under
            // today's number; single fails if today's number shows twice.
            page != null && days(page!!.requireView()).single { it.text == today }.compoundDrawablesRelative[3] != null
        }

        val rows = page!!.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        rows.getChildAt(0).performClick()
        val toForm = shadowOf(dashboard).nextStartedActivity
        controller.pause()
        val edit = form(toForm)
        edit.type(R.id.task_option_six, "Check the brood")
        shadowOf(edit).clickMenuItem(R.id.action_select_all)
        // Hands the edit form's result to the dashboard before resuming it, so the page refreshes
        // and shows the new name.
        shadowOf(dashboard).receiveResult(toForm, shadowOf(edit).resultCode, shadowOf(edit).resultIntent)
        controller.resume()
        waitUntil { "Check the brood" in texts(rows) }
    }
}
