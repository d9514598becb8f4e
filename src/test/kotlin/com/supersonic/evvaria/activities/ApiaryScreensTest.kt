/*
 * Robolectric tests that drive the apiary screens as a signed-in user and check what each step
 * leaves behind. Each test builds an activity, takes the intent it started from its shadow
 * (nextStartedActivity or nextStartedActivityForResult), builds the next screen from that intent,
 * and hands results back with receiveResult, as the system would. The checks read the Room
 * database through db, the WorkManager queue by unique work name, and the class named in the
 * started intent. The helpers tapAdd, dashboardApiaries and hiveList open a screen and poll with
 * waitUntil until its fragment has a view. texts reads both View and Compose text from one screen.
 */
package com.supersonic.evvaria.activities

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.DialogFragment
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ApplicationProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import app.databinding.CoordinatorBinding
import app.dialog.ConfirmBottomSheet
import app.enums.ApiaryStatus
import app.enums.HiveModel
import app.enums.HiveStatus
import app.enums.QueenName
import app.evvaria.dto.ForecastWeather
import app.fragments.ApiaryListFragment
import app.fragments.HiveInfoFragment2
import app.fragments.InspectionFragment
import app.intents.DashboardIntents.createDashboardIntent
import app.intents.ForecastIntents
import app.intents.MapsIntents
import app.intents.NewApiaryIntents
import app.intents.VetInspectionNewIntents
import app.util.UserSession
import com.supersonic.evvaria.R
import com.supersonic.evvaria.TestBeeAppliaction
import com.supersonic.evvaria.waitUntil
import com.supersonic.evvaria.activities.grupaction.SelectGroupActionActivity
import com.supersonic.evvaria.activities.inspection.InspectionNewActivity
import com.supersonic.evvaria.activities.registration.OnboardingWelcomeActivity
import com.supersonic.evvaria.database.Fixtures
import com.supersonic.evvaria.mvp.model.User
import com.supersonic.evvaria.mvp.model.VetInspection
import com.supersonic.evvaria.util.ui.BottomIndicatorView
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The apiary screens, reached as an unpaid signed-in user: adding an apiary, its hives, its hive list with its menu, the welcome. */
@RunWith(RobolectricTestRunner::class)
class ApiaryScreensTest {
    // The Compose test environment ends the screens' endless loading animations, which would keep the looper busy.
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * The application is cast to the test application type so that its database, repository and
     * sign-in helpers can be reached.
     */
    private val app = ApplicationProvider.getApplicationContext<TestBeeAppliaction>()
    /**
     * A getter, so app.database is read again on every use instead of being captured once when the
     * test object is made.
     */
    private val db get() = app.database

    @Before
    fun signIn() {
        // With synchronous executors, work enqueued by a screen is recorded at once, so
        // getWorkInfosForUniqueWork can see it right after a save. Work held back by constraints
        // still waits until the test driver releases it, as
        // aVetInspectionEditedFromTheListReachesTheServer does.
        WorkManagerTestInitHelper.initializeTestWorkManager(app, Configuration.Builder()
            .setExecutor(SynchronousExecutor()).setTaskExecutor(SynchronousExecutor()).build())
        // Each test starts as this user. The limits the tests reach, one apiary and five hives,
        // are the ones this user runs into.
        UserSession.from(db.userDao()).saveLastSync(User("unpaid@example.com", "p", null, "token"))
    }

    /** Taps the apiary list's add button once the list shows [count] apiaries; the screen it opens. */
    private fun tapAdd(count: Int): Intent {
        // Page 1 of the dashboard is asked for in the intent; the next line checks that the pager
        // opened on it.
        val dashboard = Robolectric.buildActivity(DashboardActivity::class.java, createDashboardIntent(app, 1)).setup().get()
        // The dashboard opens on the page its intent names: the apiary list.
        assertEquals(1, dashboard.findViewById<ViewPager2>(R.id.viewPager).currentItem)
        // The fragment is attached asynchronously, so it is searched for on each poll, and only
        // one whose view exists is accepted.
        var list: ApiaryListFragment? = null
        waitUntil {
            list = dashboard.supportFragmentManager.fragments.filterIsInstance<ApiaryListFragment>().firstOrNull { it.view != null }
            // With count 0 an attached list is enough. Otherwise the wait lasts until the title
            // view is gone, which the test takes as the sign that the rows have loaded. Tapping
            // earlier could decide the add against an empty list.
            list != null && (count == 0 || CoordinatorBinding.bind(list!!.requireView()).titleView.visibility == View.GONE)
        }
        // The click only records the started intent on the dashboard's shadow; the next screen is
        // not launched, so the caller decides whether to build it.
        CoordinatorBinding.bind(list!!.requireView()).actionButton.performClick()
        return shadowOf(dashboard).nextStartedActivity
    }

    @Test
    fun anUnpaidUserWithNoApiaryCreatesOne() {
        // With no apiaries, the add is expected to lead to the new-apiary form rather than to
        // purchases.
        val toForm = tapAdd(0)
        assertEquals(NewApiaryActivity::class.java.name, toForm.component!!.className)

        // Tapping the location field starts MapsActivity; its intent is taken from the form's
        // shadow below.
        val form = Robolectric.buildActivity(NewApiaryActivity::class.java, toForm).setup().get()
        form.findViewById<View>(R.id.location).performClick()
        // The place is typed as coordinates; with no geocoder result they are its label.
        val toMap = shadowOf(form).nextStartedActivity
        // The map screen is built from the very intent the form sent, so the result can later be
        // matched to that request.
        val map = Robolectric.buildActivity(MapsActivity::class.java, toMap).setup().get()
        map.findViewById<EditText>(R.id.latitude).setText("50.5")
        map.findViewById<EditText>(R.id.longitude).setText("20.25")
        // On valid coordinates, select sets a result and finishes; waitUntil below waits for the
        // finish.
        map.findViewById<View>(R.id.selectButton).performClick()
        waitUntil { map.isFinishing }
        // Passes the map's result code and data into the form, as onActivityResult would receive
        // them.
        shadowOf(form).receiveResult(toMap, shadowOf(map).resultCode, shadowOf(map).resultIntent)
        // Saving through the menu writes the apiary and enqueues its upload; the checks below read
        // both.
        shadowOf(form).clickMenuItem(R.id.saveMenuItem)

        // single() fails unless exactly one apiary awaits sync.
        val saved = db.apiaryDao().getPending().single()
        // The label joins the two typed values with a comma and a space; latitude 50.5 is stored
        // unchanged.
        assertEquals("50.5, 20.25", saved.location)
        assertEquals(50.5, saved.latitude, 0.0)
        // Without a typed name, the apiary takes the numbered default, here with number 1 for the
        // first apiary.
        assertEquals(app.getString(R.string.apiary_number, 1), saved.name)
        // One unique work item named after the apiary's local id shows that its upload was queued.
        assertEquals(1, WorkManager.getInstance(app).getWorkInfosForUniqueWork(saved.localId).get().size)
        assertEquals(true, form.isFinishing)
    }

    @Test
    fun withOneApiaryTheAddOpensPurchases() {
        // One existing apiary is already the limit for this user, so the add leads to purchases.
        db.apiaryDao().insert(Fixtures.apiary("a1"))
        assertEquals("com.supersonic.evvaria.activities.PurchasesActivity", tapAdd(1).component!!.className)
    }

    @Test
    fun mapsRefusesCoordinatesOffTheGlobe() {
        // Opened with no starting place, the map screen is checked on its own, with no form behind
        // it.
        val map = Robolectric.buildActivity(MapsActivity::class.java, MapsIntents.createMapsIntent(app, null)).setup().get()
        // Latitude must lie within ±90, so 95 is refused even though the longitude 20 is valid.
        map.findViewById<EditText>(R.id.latitude).setText("95")
        map.findViewById<EditText>(R.id.longitude).setText("20")
        map.findViewById<View>(R.id.selectButton).performClick()
        // A refused value keeps the screen open and puts the message on the latitude field.
        assertEquals(false, map.isFinishing)
        assertEquals(app.getString(R.string.error_coordinates), map.findViewById<EditText>(R.id.latitude).error)
    }

    @Test
    fun theWelcomeLeadsToTheFirstApiary() {
        val welcome = Robolectric.buildActivity(OnboardingWelcomeActivity::class.java).setup().get()
        // getBoolean defaults to true, so reading false shows that the welcome itself wrote the
        // first-run flag as soon as it started.
        assertEquals(false, app.getSharedPreferences("com.supersonic.evvaria.prefs", 0)
            .getBoolean("com.supersonic.evvaria.prefs.firstRun", true))
        welcome.findViewById<View>(R.id.button).performClick()
        // The welcome starts the form for a result, so the request is read through
        // nextStartedActivityForResult.
        val toForm = shadowOf(welcome).nextStartedActivityForResult
        assertEquals(NewApiaryActivity::class.java.name, toForm.intent.component!!.className)
        // Only an OK result from the form closes the welcome.
        shadowOf(welcome).receiveResult(toForm.intent, Activity.RESULT_OK, null)
        assertEquals(true, welcome.isFinishing)
    }

    /** What the screen shows: its views' texts and its Compose texts. */
    private fun texts(view: View): List<String> {
        // Results follow depth-first view order, so callers can compare the order in which names
        // appear on the screen.
        val found = mutableListOf<String>()
        fun collect(node: SemanticsNode) {
            // A Text property can hold several strings, and each is added on its own.
            node.config.getOrNull(SemanticsProperties.Text)?.forEach { found.add(it.text) }
            node.children.forEach { collect(it) }
        }
        fun visit(v: View) {
            // A view that is not VISIBLE is skipped with its whole subtree, so hidden rows and
            // empty-state texts do not count.
            if (v.visibility != View.VISIBLE) return
            // TextView subclasses such as Button and EditText are included too.
            if (v is TextView) found.add(v.text.toString())
            // A Compose host exposes its semantics tree; the unmerged tree keeps each Text node
            // separate instead of joining a row's texts into one.
            if (v is ViewRootForTest) collect(v.semanticsOwner.unmergedRootSemanticsNode)
            if (v is ViewGroup) for (i in 0 until v.childCount) visit(v.getChildAt(i))
        }
        visit(view)
        return found
    }

    /**
     * Like tapAdd, it opens the dashboard on the apiary page. It skips the page check and waits
     * only for the list fragment's view, not for rows.
     */
    private fun dashboardApiaries(): Pair<DashboardActivity, ApiaryListFragment> {
        val dashboard = Robolectric.buildActivity(DashboardActivity::class.java, createDashboardIntent(app, 1)).setup().get()
        var list: ApiaryListFragment? = null
        waitUntil {
            list = dashboard.supportFragmentManager.fragments.filterIsInstance<ApiaryListFragment>().firstOrNull { it.view != null }
            list != null
        }
        return dashboard to list!!
    }

    @Test
    fun theDashboardsTilesOpenTheirScreens() {
        // The hive h1 belongs to a1, so the inspection tile later has a hive to list.
        db.apiaryDao().insert(Fixtures.apiary("a1", "Meadow"))
        db.hiveDao().insertHive(Fixtures.hive("h1", "a1", 1))
        // Page 0 is the one with the tiles; the controller is not kept, since the screens opened
        // are read from the application's shadow.
        Robolectric.buildActivity(DashboardActivity::class.java, createDashboardIntent(app, 0)).setup()
        // The Compose tree is built asynchronously; waiting for the store tile's text, up to 10
        // seconds, shows that the tiles are drawn.
        compose.waitUntil(10_000) { compose.onAllNodesWithText(app.getString(R.string.store)).fetchSemanticsNodes().isNotEmpty() }
        // Each tile's label is paired with the activity it should open.
        for ((tile, screen) in listOf(R.string.group_action to SelectGroupActionActivity::class.java,
                R.string.money to TransactionsActivity::class.java, R.string.store to StoreActivity::class.java)) {
            // The page's cards start their screens through the fragment's context, which the application's shadow records;
            // what the screens opened before start (a permission request) is dropped.
            shadowOf(app).clearNextStartedActivities()
            // performScrollTo brings a tile into view, since a tile off screen may not take the
            // click.
            compose.onNodeWithText(app.getString(tile)).performScrollTo().performClick()
            val opened = shadowOf(app).nextStartedActivity
            assertEquals(screen.name, opened.component!!.className)
            // Building each opened screen also checks that it starts from the intent the tile
            // sent.
            Robolectric.buildActivity(screen, opened).setup()
        }
        shadowOf(app).clearNextStartedActivities()
        compose.onNodeWithText(app.getString(R.string.inspection)).performScrollTo().performClick()
        // The inspection tile leads first to choosing a hive.
        val hives = Robolectric.buildActivity(HiveSelectListActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        // Idling the main looper delivers the loaded hives to the list adapter.
        shadowOf(Looper.getMainLooper()).idle()
        val rows = hives.findViewById<RecyclerView>(R.id.recyclerView)
        // Without a window, the RecyclerView creates no view holders until it is measured and laid
        // out by hand.
        rows.measure(0, 0); rows.layout(0, 0, 1000, 2000)
        // The row at adapter position 1 is the one the test expects to be the hive.
        rows.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertEquals(InspectionNewActivity::class.java.name, shadowOf(hives).nextStartedActivityForResult.intent.component!!.className)
    }

    @Test
    fun anApiaryFromTheDashboardListsItsHivesAndAHiveOpensItsDetails() {
        db.apiaryDao().insert(Fixtures.apiary("a1", "Meadow"))
        db.hiveDao().insertHive(Fixtures.hive("h1", "a1", 1))
        db.hiveDao().insertHive(Fixtures.hive("h2", "a1", 2))
        // Hive h3 is filed under an apiary id with no apiary row, and it must not appear under a1.
        db.hiveDao().insertHive(Fixtures.hive("h3", "other", 3))
        val (dashboard, list) = dashboardApiaries()
        // The selection callback is called directly, in place of tapping a row in the list.
        list.onApiarySelected(db.apiaryDao().findById("a1"))
        val toHives = shadowOf(dashboard).nextStartedActivity
        val hives = Robolectric.buildActivity(ApiaryHivesActivity::class.java, toHives).setup().get()
        // Hive 2 is waited for, up to 10 seconds, before the list is checked, because the hives
        // load asynchronously.
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Hive 2").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Hive 1").assertExists()
        compose.onAllNodesWithText("Hive 3").assertCountEquals(0)
        compose.onNodeWithText("Hive 2").performClick()
        // The class is named as a string, and the test only checks that a tap on a hive starts it.
        assertEquals("com.supersonic.evvaria.activities.HiveDetailsActivity", shadowOf(hives).nextStartedActivity.component!!.className)
    }

    @Test
    fun theApiarysHivesAddAHiveThroughTheWizardUpToTheLimit() {
        db.apiaryDao().insert(Fixtures.apiary("a1", "Meadow"))
        // The unpaid limit counts every apiary's hives.
        for (n in 1..4) db.hiveDao().insertHive(Fixtures.hive("h$n", if (n == 1) "a1" else "other", n))
        // Together with h1 in a1 and three hives elsewhere, there are four hives in all, so one
        // more reaches the limit of five.
        val (dashboard, list) = dashboardApiaries()
        list.onApiarySelected(db.apiaryDao().findById("a1"))
        val controller = Robolectric.buildActivity(ApiaryHivesActivity::class.java, shadowOf(dashboard).nextStartedActivity).setup()
        val hives = controller.get()
        // The longer wait, up to 30 seconds, covers loading before the first hive shows.
        compose.waitUntil(30_000) { compose.onAllNodesWithText("Hive 1").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithContentDescription(app.getString(R.string.add)).performClick()
        // Idling shows the bottom sheet, so it can be found by its tag.
        shadowOf(Looper.getMainLooper()).idle()
        // The hive kind: with a colony, as the wizard's two steps ask.
        (hives.supportFragmentManager.findFragmentByTag("add_hive_dialog") as ConfirmBottomSheet).binding.secondaryText.performClick()
        // As on a device, the screen is paused, draws while the wizard opens, and is stopped.
        controller.pause()
        compose.waitForIdle()
        controller.stop()
        val wizard = Robolectric.buildActivity(NewHiveActivity::class.java, shadowOf(hives).nextStartedActivity).setup().get()
        // The indicator's second child is used as the wizard's next button; the same button moves
        // through both steps.
        val next = wizard.findViewById<BottomIndicatorView>(R.id.indicator).getChildAt(1) as Button
        // Step one: the hive model.
        wizard.supportFragmentManager.fragments.filterIsInstance<HiveInfoFragment2>().single().onEnumSelected(HiveModel.DADANT)
        next.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Step two: the first queen value; the second tap on next saves the hive and finishes the
        // wizard.
        wizard.supportFragmentManager.fragments.filterIsInstance<InspectionFragment>().single().onEnumSelected(QueenName.values()[0])
        next.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(true, wizard.isFinishing)

        // Back from the wizard, the screen starts again and lists the new hive; five hives are the unpaid limit.
        controller.restart().resume()
        // The new hive is expected to take number 2, one past a1's only hive, even though hives 2
        // to 4 exist under another apiary id.
        val added = app.getString(R.string.hive_name_default, 2)
        compose.waitUntil(30_000) { compose.onAllNodesWithText(added).fetchSemanticsNodes().isNotEmpty() }
        // The hives now number five, so the add button now leads to purchases.
        compose.onNodeWithContentDescription(app.getString(R.string.add)).performClick()
        assertEquals("com.supersonic.evvaria.activities.PurchasesActivity", shadowOf(hives).nextStartedActivity.component!!.className)
    }

    /**
     * The hive list is opened directly for one apiary, through the apiary_id extra.
     */
    private fun hiveList(apiaryId: String) = Robolectric.buildActivity(HiveListActivity::class.java,
        Intent(app, HiveListActivity::class.java).putExtra("apiary_id", apiaryId)).setup().get()

    @Test
    fun theHiveListShowsTheApiarysHivesAndItsMenuActsOnIt() {
        db.apiaryDao().insert(Fixtures.apiary("a1", "Meadow"))
        for (n in 1..5) db.hiveDao().insertHive(Fixtures.hive("h$n", "a1", n))
        val screen = hiveList("a1")
        waitUntil { texts(screen.window.decorView).containsAll(listOf("Hive 1", "Hive 2")) }
        // The action bar shows the apiary's name.
        assertEquals("Meadow", screen.supportActionBar!!.title)

        // Five hives are the unpaid limit: adding one opens purchases.
        screen.findViewById<View>(R.id.hive_list_action_button).performClick()
        assertEquals("com.supersonic.evvaria.activities.PurchasesActivity", shadowOf(screen).nextStartedActivity.component!!.className)

        // The delete item first asks for confirmation in a dialog fragment tagged "a".
        shadowOf(screen).clickMenuItem(R.id.delete_action)
        shadowOf(Looper.getMainLooper()).idle()
        val confirm = screen.supportFragmentManager.findFragmentByTag("a") as DialogFragment
        (confirm.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Idling lets the confirmed delete run before its result is read.
        shadowOf(Looper.getMainLooper()).idle()
        // The apiary row stays but is marked DELETED, and the screen closes.
        assertEquals(ApiaryStatus.DELETED, db.apiaryDao().findById("a1").status)
        assertEquals(true, screen.isFinishing)
    }

    @Test
    fun aGuestDeletesAnApiaryWithItsHivesFromItsFormAndFromItsHiveList() {
        // With nobody signed in sync is off; the hives go with their apiary all the same.
        db.clearAllTables()
        UserSession.user = null
        for (id in listOf("a1", "a2")) {
            db.apiaryDao().insert(Fixtures.apiary(id))
            // The two-argument Fixtures.hive is used, so each apiary has exactly one hive, tied to
            // it by id.
            db.hiveDao().insertHive(Fixtures.hive("h-$id", id))
        }
        // An intent with an apiary id opens the form to edit that apiary instead of creating one.
        val form = Robolectric.buildActivity(NewApiaryActivity::class.java, NewApiaryIntents.createNewApiaryIntent(app, "a1")).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // Editing an apiary offers its delete.
        assertEquals(true, form.findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.deleteMenuItem).isVisible)
        shadowOf(form).clickMenuItem(R.id.deleteMenuItem)
        shadowOf(Looper.getMainLooper()).idle()
        ((form.supportFragmentManager.findFragmentByTag("delete_apiary_dialog") as DialogFragment).dialog as AlertDialog)
            .getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Idling lets the delete confirmed on the form finish before the second path runs.
        shadowOf(Looper.getMainLooper()).idle()
        // a2 is deleted through the other path, the hive list's menu, so both delete routes are
        // checked.
        val screen = hiveList("a2")
        shadowOf(screen).clickMenuItem(R.id.delete_action)
        shadowOf(Looper.getMainLooper()).idle()
        ((screen.supportFragmentManager.findFragmentByTag("a") as DialogFragment).dialog as AlertDialog)
            .getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // For each apiary, the apiary and its hive are both marked DELETED, not removed.
        for (id in listOf("a1", "a2")) {
            assertEquals(ApiaryStatus.DELETED, db.apiaryDao().findById(id).status)
            assertEquals(HiveStatus.DELETED, db.hiveDao().findHiveByLocalId("h-$id").status)
        }
    }

    @Test
    fun theHiveListsSortListsTheFiltersAndAChoiceReordersTheList() {
        db.apiaryDao().insert(Fixtures.apiary("a1", "Meadow"))
        for (n in 1..2) db.hiveDao().insertHive(Fixtures.hive("h$n", "a1", n))
        val screen = hiveList("a1")
        // Only the two hive names are kept, in screen order, so the other texts on screen do not
        // affect the comparison.
        fun order() = texts(screen.window.decorView).filter { it == "Hive 1" || it == "Hive 2" }
        // Hives are first listed by number.
        waitUntil { order() == listOf("Hive 1", "Hive 2") }
        shadowOf(screen).clickMenuItem(R.id.sort_action)
        shadowOf(Looper.getMainLooper()).idle()
        // The sort choices are the list view of the AlertDialog inside the dialog fragment tagged
        // "sort_hive".
        val choices = ((screen.supportFragmentManager.findFragmentByTag("sort_hive") as DialogFragment).dialog as AlertDialog).listView
        assertEquals(listOf("Number", "Strength", "Priority"), (0 until choices.count).map { choices.adapter.getItem(it).toString() })
        // By strength; with no colony data the strengths tie, and the higher number comes first.
        choices.performItemClick(choices.adapter.getView(1, null, choices), 1, 1)
        // Polls until the list has been reordered.
        waitUntil { order() == listOf("Hive 2", "Hive 1") }
    }

    @Test
    fun hivesMoveToAnApiaryChosenFromTheList() {
        db.apiaryDao().insert(Fixtures.apiary("a1", "Meadow"))
        db.apiaryDao().insert(Fixtures.apiary("a2", "Forest"))
        db.hiveDao().insertHive(Fixtures.hive("h1", "a1", 1))
        val screen = hiveList("a1")
        // Moving starts by choosing hives; the chosen ids come back under "hive_IDS".
        shadowOf(screen).clickMenuItem(R.id.move_bees)
        val toHives = shadowOf(screen).nextStartedActivity
        shadowOf(screen).receiveResult(toHives, Activity.RESULT_OK, Intent().putStringArrayListExtra("hive_IDS", arrayListOf("h1")))

        // Only after the hives come back does the screen start the apiary chooser.
        val toApiaries = shadowOf(screen).nextStartedActivity
        val choice = Robolectric.buildActivity(ApiarySelectListActivity::class.java, toApiaries).setup().get()
        // The chooser's list fragment needs a view before the selection callback is called.
        waitUntil { choice.apiaryListFragment.view != null }
        choice.apiaryListFragment.onApiarySelected(db.apiaryDao().findById("a2"))
        // Choosing an apiary finishes the chooser with its result.
        assertEquals(true, choice.isFinishing)
        shadowOf(screen).receiveResult(toApiaries, shadowOf(choice).resultCode, shadowOf(choice).resultIntent)
        // Once the chooser's result reaches the list screen, h1 is filed under a2.
        assertEquals("a2", db.hiveDao().findHiveByLocalId("h1").apiaryId)
    }

    @Test
    fun theHiveListsMenuListsTheApiarysVetInspections() {
        db.apiaryDao().insert(Fixtures.apiary("a1", "Meadow"))
        db.apiaryDao().insert(Fixtures.apiary("a2", "Forest"))
        db.vetInspectionDao().insert(VetInspection("Varroa check", Fixtures.day(1), Fixtures.day(1), "a1", "v1"))
        // An inspection of a2 is stored too, so the list must leave it out.
        db.vetInspectionDao().insert(VetInspection("Other apiary", Fixtures.day(1), Fixtures.day(1), "a2", "v2"))
        val hives = hiveList("a1")
        shadowOf(hives).clickMenuItem(R.id.vet_inspection)
        val screen = Robolectric.buildActivity(VetInspectionListActivity::class.java, shadowOf(hives).nextStartedActivity).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.recycler)
        // Measured and laid out by hand so the list creates its rows without a window.
        list.measure(0, 0); list.layout(0, 0, 480, 800)
        assertEquals(true, texts(list).contains("Varroa check"))
        assertEquals(false, texts(list).contains("Other apiary"))

        // A row opens that inspection for editing, the add button a new one.
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // The row at position 1 carries the inspection v1 in the "vet" extra.
        assertEquals("v1", shadowOf(screen).nextStartedActivity.getParcelableExtra<VetInspection>("vet")!!.localId)
        screen.findViewById<View>(R.id.fab).performClick()
        val toNew = shadowOf(screen).nextStartedActivity
        assertEquals(VetInspectionNewActivity::class.java.name, toNew.component!!.className)
        // The add button sends no "vet" extra, so the form opens empty.
        assertEquals(null, toNew.getParcelableExtra<VetInspection>("vet"))
    }

    @Test
    fun aVetInspectionEditedFromTheListReachesTheServer() {
        // A random address gives a fresh account on each run.
        val token = app.signIn("vet-${java.util.UUID.randomUUID()}@example.com")
        app.runWorkNow()
        val apiary = Fixtures.apiary("a1", "Meadow")
        val vet = VetInspection("Varroa check", Fixtures.day(1), Fixtures.day(1), "a1", "v1")
        db.apiaryDao().insert(apiary)
        db.vetInspectionDao().insert(vet)
        // The apiary and the inspection exist on the server before the edit, so the later fetch
        // finds exactly one inspection.
        app.repository.uploadApiary(token, token, apiary).blockingAwait()
        app.repository.uploadVetInspection(token, "v1", vet).blockingAwait()
        val hives = hiveList("a1")
        shadowOf(hives).clickMenuItem(R.id.vet_inspection)
        val screen = Robolectric.buildActivity(VetInspectionListActivity::class.java, shadowOf(hives).nextStartedActivity).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.recycler)
        list.measure(0, 0); list.layout(0, 0, 480, 800)
        // Opens v1 for editing through its row, as in the test above.
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val form = Robolectric.buildActivity(VetInspectionNewActivity::class.java, shadowOf(screen).nextStartedActivity).setup().get()
        form.findViewById<EditText>(R.id.cardEditText).setText("Varroa treated")
        shadowOf(form).clickMenuItem(R.id.menu_save)

        // The save enqueues one unique work item named after the inspection's id.
        val work = WorkManager.getInstance(app).getWorkInfosForUniqueWork("v1").get().single()
        // The test driver holds constrained work until told that its constraints are met.
        WorkManagerTestInitHelper.getTestDriver(app)!!.setAllConstraintsMet(work.id)
        waitUntil { WorkManager.getInstance(app).getWorkInfoById(work.id).get()!!.state.isFinished }
        // The upload must have succeeded, not just finished.
        assertEquals(WorkInfo.State.SUCCEEDED, WorkManager.getInstance(app).getWorkInfoById(work.id).get()!!.state)
        // The server's single inspection carries the edited note.
        assertEquals("Varroa treated", app.repository.fetchVetInspections(token).blockingFirst().single().note)
    }

    @Test
    fun aVetInspectionIsSavedAndQueuedForUpload() {
        db.apiaryDao().insert(Fixtures.apiary("a1", "Meadow"))
        // The form is opened for a new inspection of a1.
        val form = Robolectric.buildActivity(VetInspectionNewActivity::class.java,
            VetInspectionNewIntents.createVetInspectionNewIntent(app, db.apiaryDao().findById("a1"))).setup().get()
        form.findViewById<EditText>(R.id.cardEditText).setText("Varroa check")
        shadowOf(form).clickMenuItem(R.id.menu_save)

        // Exactly one inspection is stored for a1, with the typed note.
        val saved = db.vetInspectionDao().findByApiary("a1").single()
        assertEquals("Varroa check", saved.note)
        // One unique work item under the new inspection's local id shows that its upload was
        // queued.
        assertEquals(1, WorkManager.getInstance(app).getWorkInfosForUniqueWork(saved.localId).get().size)
        assertEquals(true, form.isFinishing)
    }

    @Test
    @Config(qualifiers = "pl-rPL")
    fun theForecastShowsEachComingDayInTheLocalesUnit() {
        // Two days, each given as ForecastWeather values.
        val days = arrayListOf(ForecastWeather(3.0, 0.35, 21.4, 12.6, 1_700_000_000L, "clear-day"),
            ForecastWeather(5.0, 0.0, 18.0, 9.0, 1_700_086_400L, "rain"))
        val screen = Robolectric.buildActivity(ForecastActivity::class.java,
            ForecastIntents.createForecastIntent(app, days, "Meadow")).setup().get()
        // Idling delivers the days to the list before its texts are read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Meadow", screen.supportActionBar!!.title)
        // The expected texts show each day's two temperatures rounded to whole degrees, the higher
        // first. For example, 21.4 and 12.6 give "21° / 13°", and 18.0 and 9.0 give "18° / 9°".
        assertEquals(true, texts(screen.window.decorView).containsAll(listOf("21° / 13°", "18° / 9°")))
    }
}
