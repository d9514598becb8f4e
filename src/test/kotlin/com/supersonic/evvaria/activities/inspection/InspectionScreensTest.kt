/*
 * Tests a hive's inspection flow under Robolectric: the new-inspection hub lists seven steps, each
 * step screen saves its part with the inspection and marks that part finished, and the hive
 * details pages list the inspections and open them. setUp signs a user in, creates apiary a1 and
 * hive h1 through the app's presenters and lets their uploads run, so every test starts with both
 * stored locally and on the server. Step screens are reached by tapping a hub row and building the
 * started activity from the captured intent. Results are then checked in the database, and on the
 * server after runQueued wherever uploads follow.
 */
package com.supersonic.evvaria.activities.inspection

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.widget.ImageView
import android.widget.LinearLayout
import android.provider.MediaStore
import com.google.android.material.textfield.TextInputEditText
import com.supersonic.evvaria.util.ui.SelectionView
import app.enums.InfestationLevel
import app.util.DateUtils
import app.util.MedicineDoseHelper
import java.util.Date
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkQuery
import androidx.work.testing.WorkManagerTestInitHelper
import app.enums.AttachmentType
import app.evvaria.dto.Attachment
import app.presenter.ApiaryEditPresenter
import app.presenter.HiveCreatePresenter
import app.util.PhotoUtils
import com.supersonic.evvaria.R
import com.supersonic.evvaria.TestBeeAppliaction
import com.supersonic.evvaria.database.Fixtures
import inspection.intents.createInspectionNewIntent
import inspection.intents.createInspectionMedicineVarroaIntent
import inspection.intents.createInspectionPhotoIntent
import inspection.intents.createInspectionQueenIntent
import app.enums.InspectionStatus
import app.enums.HiveType
import app.fragments.FeedingFragment
import app.fragments.MedicinesFragment
import com.cesar.materialcomponents.Banner
import app.fragments.FamilyFragment
import app.enums.Strength
import app.fragments.HiveInspectionsFragment
import app.frame.ui.FrameAdapter
import app.util.PercentFormatter
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.databinding.CardSelectionBinding
import app.databinding.SelectionCardBinding
import app.inspection.history.FamilyHistoryFragment
import app.inspection.history.HiveHistoryFragment2
import com.supersonic.evvaria.mvp.model.audit.FamilyAudit
import com.supersonic.evvaria.mvp.model.audit.HiveAudit
import app.intents.HiveDetailsIntents
import androidx.viewpager2.widget.ViewPager2
import com.supersonic.evvaria.activities.HiveDetailsActivity
import com.supersonic.evvaria.activities.NewFrameActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * A hive's inspection and its steps, as a signed-in user whose apiary and hive are already on the
 * stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
class InspectionScreensTest {
    private val app = ApplicationProvider.getApplicationContext<TestBeeAppliaction>()
    private val db get() = app.database
    /**
     * The since-time for server fetches; it lies before any record a test makes, so a fetch
     * returns everything the user has.
     */
    private val past = "Thu, 01 Jan 1970 00:00:00 GMT"
    private lateinit var token: String

    @Before
    fun setUp() {
        // FileProvider keeps each authority's roots for the process; every test has its own files folder
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        // The same user in every test.
        val email = "inspector@example.com"
        token = app.signIn(email)
        app.runWorkNow()
        // The presenters get the application's session, preferences, repository and DAOs by hand,
        // so the apiary and hive are created and queued for upload the same way the app does it.
        ApiaryEditPresenter().apply {
            session = app.userManager; preferences = app.sharedPrefs; navigator = app.repository
            apiaryRepository = db.apiaryDao(); hiveRepository = db.hiveDao()
        }.saveNewApiary(Fixtures.apiary("a1", "Meadow"))
        // The apiary's upload ends before the hive is created, so the hive's upload never runs
        // ahead of its apiary.
        runQueued()
        HiveCreatePresenter().apply {
            session = app.userManager; hiveRepository = db.hiveDao(); familyRepository = db.familyDao()
            queenRepository = db.queenDao(); frameRepository = db.frameRepository(); apiaryRepository = db.apiaryDao()
        }.createHive(Fixtures.hive("h1", "a1"), null, null)
        runQueued()
    }

    /** Lets every queued upload run once and waits until each has ended. */
    private fun runQueued(): List<WorkInfo.State> {
        val workManager = WorkManager.getInstance(app)
        val queued = workManager.getWorkInfos(WorkQuery.fromStates(WorkInfo.State.ENQUEUED)).get()
        queued.forEach { WorkManagerTestInitHelper.getTestDriver(app)!!.setAllConstraintsMet(it.id) }
        val end = System.currentTimeMillis() + 30_000
        while (queued.any { !workManager.getWorkInfoById(it.id).get()!!.state.isFinished }) {
            // Gives up after 30 seconds instead of hanging the test run.
            check(System.currentTimeMillis() < end) { "timed out" }
            // Idling the main looper on every pass lets any main-thread callbacks the work relies
            // on run.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return queued.map { workManager.getWorkInfoById(it.id).get()!!.state }
    }

    /**
     * Reads the hive fresh on each call, so fields such as lastInspection reflect saves made
     * since.
     */
    private fun hive() = db.hiveDao().findHiveByLocalId("h1")

    private fun rows(hub: Activity): List<View> {
        val list = hub.findViewById<RecyclerView>(R.id.recycler_view)
        // With no window the list is never laid out, so it is measured and laid out by hand at
        // 1000 by 4000; only the rows that fit in that area become children.
        list.measure(0, 0); list.layout(0, 0, 1000, 4000)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    @Test
    fun aNewInspectionListsItsStepsAndIsSavedAndUploadedOnFinish() {
        val hub = Robolectric.buildActivity(InspectionNewActivity::class.java, app.createInspectionNewIntent(hive())).setup().get()
        assertEquals("Meadow / Hive 1", hub.supportActionBar!!.subtitle)
        val titles = rows(hub).map { it.findViewById<TextView>(R.id.txt_title).text.toString() }
        // The step order the tests rely on: openStep's row 0 is equipment, 1 family, 2 medicine, 3
        // queen, 4 feeding, 5 notes and 6 frames.
        assertEquals(listOf(R.string.lbl_equipment, R.string.lbl_family, R.string.lbl_medicine, R.string.lbl_queen,
            R.string.lbl_feeding, R.string.lbl_notes, R.string.lbl_frames).map { app.getString(it) }, titles)
        // A step opens its screen for a result
        rows(hub)[6].performClick()
        assertEquals("com.supersonic.evvaria.activities.inspection.InspectionFramesActivity", shadowOf(hub).nextStartedActivity.component!!.className)

        // list_button ends the inspection: the hub finishes and returns the apiary id.
        hub.findViewById<View>(R.id.list_button).performClick()
        assertTrue(hub.isFinishing)
        assertEquals("a1", shadowOf(hub).resultIntent.getStringExtra("apiary_id"))
        val saved = db.inspectionDao2().getByLocalId("h1").single()
        // Finishing copies the inspection's date to the hive's lastInspection.
        assertEquals(saved.date, hive().lastInspection)
        // Exactly two works are queued by the finish, and both succeed.
        assertEquals(listOf(WorkInfo.State.SUCCEEDED, WorkInfo.State.SUCCEEDED), runQueued())
        assertEquals(listOf(saved.localId), app.repository.fetchInspections(token, past).blockingFirst().map { it.localId })
    }

    @Test
    fun aNotePhotoOnThisDeviceIsShownAndSharedThroughTheFileProvider() {
        val file = PhotoUtils.getPictureFile(app, "p1.jpg")
        file.parentFile!!.mkdirs()
        // A small JPEG, so the photo screen has a real image to decode.
        file.outputStream().use { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        val photo = Robolectric.buildActivity(InspectionPhotoActivity::class.java,
            app.createInspectionPhotoIntent(Attachment(file.path, AttachmentType.PHOTO), "n1")).setup().get()
        assertTrue((photo.findViewById<ImageView>(R.id.imageView).drawable as BitmapDrawable).bitmap != null)

        shadowOf(photo).clickMenuItem(R.id.menu_send_photo)
        val chooser = shadowOf(photo).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // The URI is made from the provider's authority and the pictures path, not from the file
        // path.
        assertEquals("content://com.supersonic.evvaria.fileprovider/pictures/p1.jpg",
            send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM).toString())
    }

    /**
     * The same 30-second poll as runQueued, for a condition the test supplies.
     */
    private fun waitUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /** The hub of a new inspection with the step in [row] tapped; the step's screen, set up. */
    private inline fun <reified T : Activity> openStep(row: Int): Pair<Activity, T> {
        val hub = Robolectric.buildActivity(InspectionNewActivity::class.java, app.createInspectionNewIntent(hive())).setup().get()
        rows(hub)[row].performClick()
        val toStep = shadowOf(hub).nextStartedActivity
        assertEquals(T::class.java.name, toStep.component!!.className)
        return hub to Robolectric.buildActivity(T::class.java, toStep).setup().get()
    }

    @Test
    fun aNoteWithAPhotoIsSavedWithItsInspectionAndUploaded() {
        // With CAMERA already granted, the icon tap launches the camera directly.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val (hub, note) = openStep<InspectionNoteActivity>(5)
        note.findViewById<TextInputEditText>(R.id.input).setText("Calm colony")
        // The camera writes its photo where the note asked; the note keeps a compressed copy
        note.findViewById<View>(R.id.icon).performClick()
        val camera = shadowOf(note).nextStartedActivity
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.action)
        // The note made this temp_photo file before launching the camera; the test writes the
        // camera's image into it.
        val taken = PhotoUtils.getPicturesDir(app)!!.listFiles()!!.single { it.name.startsWith("temp_photo") }
        taken.outputStream().use { Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 100, it) }
        shadowOf(note).receiveResult(camera, Activity.RESULT_OK, null)
        // The compressed copy is made outside the click, so the test waits until panel_one holds
        // its one thumbnail.
        waitUntil { note.findViewById<LinearLayout>(R.id.panel_one).childCount == 1 }
        // The temp file is deleted once the copy exists.
        assertTrue(!taken.exists())

        shadowOf(note).clickMenuItem(R.id.action_save)
        assertTrue(note.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(note).resultCode)
        val saved = db.noteDao().getAll().single()
        assertEquals("Calm colony", saved.text)
        // The note stores its image names each followed by ";", so removing the trailing one
        // leaves the single file name.
        assertTrue(PhotoUtils.getPictureFile(app, saved.images!!.removeSuffix(";")).exists())
        assertTrue(db.inspectionDao2().getById(saved.inspectionId!!)!!.noteFinished)
        runQueued()
        assertEquals(listOf("Calm colony"), app.repository.fetchNotes(token, past).blockingFirst().map { it.text })
        hub.finish()
    }

    @Test
    fun aMedicineIsSavedWithItsInspection() {
        val (_, medicine) = openStep<InspectionMedicineActivity>(2)
        // The disease is set through its shown label, not its enum.
        medicine.findViewById<SelectionView>(R.id.option_one).stringValue = app.getString(R.string.disease_varroa)
        shadowOf(medicine).clickMenuItem(R.id.menu_save)
        assertTrue(medicine.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(medicine).resultCode)
        val saved = db.medicineDao().getAll().single()
        assertTrue(db.inspectionDao2().getById(saved.inspectionId!!)!!.medicineFinished)
    }

    @Test
    fun theVarroaCalculatorReturnsTheDailyMiteDropAndItsLevel() {
        val calculator = Robolectric.buildActivity(InspectionMedicineVarroaActivity::class.java,
            app.createInspectionMedicineVarroaIntent(hive())).setup().get()
        // Counting starts ten days back.
        calculator.findViewById<SelectionView>(R.id.startDate).stringValue = DateUtils.formatDefault(DateUtils.subtractDays(Date(), 10))
        // A cleared count returns nothing
        calculator.findViewById<SelectionView>(R.id.count).getEditableView().setText("")
        // A blank count is refused and the screen stays open.
        calculator.findViewById<View>(R.id.saveButton).performClick()
        assertTrue(!calculator.isFinishing)
        calculator.findViewById<SelectionView>(R.id.count).getEditableView().setText("84")
        calculator.findViewById<View>(R.id.saveButton).performClick()
        assertTrue(calculator.isFinishing)
        val result = shadowOf(calculator).resultIntent
        // 84 mites over ten days gives 8.4 a day, returned as the whole number 8.
        assertEquals(8, result.getIntExtra("varroa_count", 0))
        // The level comes from the current month, counted from 1, and the daily drop of 8.
        assertEquals(MedicineDoseHelper.riskLevel(DateUtils.getMonthIndex(Date()) + 1, 8), result.getSerializableExtra("varroa_level") as InfestationLevel)
    }

    @Test
    fun aQueenEditedInAnInspectionIsSavedWithIt() {
        db.queenDao().insertQueen(Fixtures.queen("q1", "h1"))
        // The inspection is only passed in the intent; the assertions below show that saving the
        // queen also stores it.
        val inspection = Fixtures.inspection("i1", "h1").apply { status = InspectionStatus.IN_PROGRESS }
        val queen = Robolectric.buildActivity(InspectionQueenActivity::class.java,
            app.createInspectionQueenIntent(db.queenDao().getQueen("q1")!!, inspection)).setup().get()
        shadowOf(queen).clickMenuItem(R.id.menu_inspection_add_queen_save)
        assertTrue(queen.isFinishing)
        assertEquals("i1", db.queenDao().getQueen("q1")!!.inspectionId)
        assertTrue(db.inspectionDao2().getById("i1")!!.queenFinished)
    }

    @Test
    fun aFeedingIsRefusedWithoutItsTypeAndSavedWithIt() {
        val (_, feeding) = openStep<InspectionFeedingActivity>(4)
        // Without a feeding type the save is refused and nothing is stored.
        shadowOf(feeding).clickMenuItem(R.id.check)
        assertTrue(!feeding.isFinishing)
        assertEquals(emptyList<Any>(), db.feedingDao().getAllFeedings())

        // The type picked in its dialog, then the quantity
        feeding.supportFragmentManager.fragments.filterIsInstance<FeedingFragment>().single().onEnumSelected(HiveType.CANDY_BOARD)
        feeding.findViewById<SelectionView>(R.id.banner_selection_three).stringValue = "2"
        shadowOf(feeding).clickMenuItem(R.id.check)
        assertTrue(feeding.isFinishing)
        val saved = db.feedingDao().getAllFeedings().single()
        assertEquals(2.0, saved.value!!, 0.0)
        assertTrue(db.inspectionDao2().getById(saved.inspectionId!!)!!.feedingFinished)
    }

    /** The frames step's row at [position], laid out. */
    private fun frameRow(list: RecyclerView, position: Int): FrameAdapter.FrameViewHolder {
        // Exact specs of 1000 by 4000 lay out enough rows that the holders at positions 0 and 2
        // exist; findViewHolderForAdapterPosition returns null for a row that is not laid out.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1000, 4000)
        return list.findViewHolderForAdapterPosition(position) as FrameAdapter.FrameViewHolder
    }

    /** A user's tap on [bar] at [share] of its length. */
    private fun tap(bar: SeekBar, share: Float) {
        // The x inside the track: with width 200, 10 padding on each side and share 0.5, x is 10 +
        // 180 × 0.5 = 100.
        val x = bar.paddingLeft + (bar.width - bar.paddingLeft - bar.paddingRight) * share
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            // A down and an up at the same point, at half the bar's height, make a tap.
            bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, bar.height / 2f, 0))
        }
    }

    @Test
    fun aFrameAddedInTheFramesStepIsSavedWithTheInspectionAndTheValuesEnteredBefore() {
        val (_, framesStep) = openStep<InspectionFramesActivity>(6)
        val list = framesStep.findViewById<RecyclerView>(R.id.recycler_view)
        // A new hive's frames step starts with ten frames.
        waitUntil { list.adapter?.itemCount == 10 }
        // Frame 1's honey at half its bar, frame 3's capped honey at a tenth
        tap(frameRow(list, 0).honeySeekBar, 0.5f)
        // The spaceSeekBar is the one that sets capped honey, as the checks below show.
        tap(frameRow(list, 2).spaceSeekBar, 0.1f)
        framesStep.findViewById<View>(R.id.fab).performClick()
        val toNew = shadowOf(framesStep).nextStartedActivity
        val newFrame = Robolectric.buildActivity(NewFrameActivity::class.java, toNew).setup().get()
        shadowOf(newFrame).clickMenuItem(R.id.item_done)
        assertTrue(newFrame.isFinishing)
        // The new frame's result goes back to the frames step by hand, which adds it to the list.
        shadowOf(framesStep).receiveResult(toNew, Activity.RESULT_OK, shadowOf(newFrame).resultIntent)
        assertEquals(11, list.adapter!!.itemCount)
        // Frame 3's 10 % survives the list refresh that the added frame causes.
        assertEquals(PercentFormatter.format(10), frameRow(list, 2).spaceText.text)

        shadowOf(framesStep).clickMenuItem(R.id.menu_save)
        assertTrue(framesStep.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(framesStep).resultCode)
        val frames = db.frameRepository().getFramesByHive("h1")
        assertEquals(11, frames.size)
        val inspectionId = frames.first().inspectionId!!
        assertTrue(db.inspectionDao2().getById(inspectionId)!!.frameFinished)
        // Only the two values entered; the added frame and the untouched ones hold none
        val entered = listOf(listOf(1, 50, 0), listOf(3, 0, 10))
        assertEquals(entered, frames.filter { it.honey + it.cappedHoney > 0 }.sortedBy { it.index }.map { listOf(it.index, it.honey, it.cappedHoney) })
        assertTrue(runQueued().all { it == WorkInfo.State.SUCCEEDED })
        val uploaded = app.repository.fetchFrames(token, past).blockingFirst()
        // containsAll only requires the server to hold every saved frame.
        assertTrue(uploaded.map { it.localId }.containsAll(frames.map { it.localId }))
        assertEquals(entered, uploaded.filter { it.honey + it.cappedHoney > 0 }.sortedBy { it.index }.map { listOf(it.index, it.honey, it.cappedHoney) })
    }

    @Test
    fun endOnTheHivesInspectionsPageFinishesTheOpenInspection() {
        // An inspection left open after its frames step
        val (_, framesStep) = openStep<InspectionFramesActivity>(6)
        waitUntil { framesStep.findViewById<RecyclerView>(R.id.recycler_view).adapter?.itemCount == 10 }
        shadowOf(framesStep).clickMenuItem(R.id.menu_save)
        runQueued()
        val open = db.inspectionDao2().getByLocalId("h1").single()
        // Saving the frames step alone leaves the inspection in progress.
        assertEquals(InspectionStatus.IN_PROGRESS, open.status)

        val details = Robolectric.buildActivity(HiveDetailsActivity::class.java,
            HiveDetailsIntents.createHiveDetailsIntent(app, hive())).setup().visible().get()
        // Page 1 of the details pager is the inspections page.
        details.findViewById<ViewPager2>(R.id.tabs_pager_view).currentItem = 1
        var end: SemanticsNode? = null
        // Searches the semantics tree depth first for the node whose text equals the end label,
        // returning the first match or null.
        fun find(node: SemanticsNode): SemanticsNode? =
            if (node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == app.getString(R.string.end) } == true) node
            else node.children.firstNotNullOfOrNull { find(it) }
        waitUntil {
            val page = details.supportFragmentManager.fragments.filterIsInstance<HiveInspectionsFragment>().firstOrNull { it.view != null }
            // The ComposeView's first child is the compose root, and casting it to ViewRootForTest
            // gives access to its semantics tree.
            val root = page?.requireView()?.findViewById<ComposeView>(R.id.composeView)?.getChildAt(0) as? ViewRootForTest
            end = root?.let { find(it.semanticsOwner.rootSemanticsNode) }
            end != null
        }
        // Runs the node's click action directly instead of dispatching a touch.
        end!!.config[SemanticsActions.OnClick].action!!.invoke()

        val ended = db.inspectionDao2().getById(open.localId)!!
        assertEquals(InspectionStatus.FINISHED, ended.status)
        // Ending from this page also sets the hive's lastInspection to the inspection's date.
        assertEquals(ended.date, hive().lastInspection)
        assertEquals(listOf(WorkInfo.State.SUCCEEDED, WorkInfo.State.SUCCEEDED), runQueued())
        assertEquals(InspectionStatus.FINISHED, app.repository.fetchInspections(token, past).blockingFirst().single { it.localId == open.localId }.status)
    }

    @Test
    fun theEquipmentStepSavesTheHiveUnderTheInspection() {
        val (_, equipment) = openStep<InspectionEquipmentActivity>(0)
        shadowOf(equipment).clickMenuItem(R.id.check)
        // This screen finishes outside the click, so the test polls until it is finishing.
        waitUntil { equipment.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(equipment).resultCode)
        assertTrue(db.inspectionDao2().getByLocalId("h1").single().equipmentFinished)
    }

    @Test
    fun theColonyStepSavesWhatItShowsAndMarksItselfFinished() {
        // The hive's family must exist before the step opens, since the step edits it.
        db.familyDao().insertFamily(Fixtures.family("f1", "h1"))
        val (_, colony) = openStep<InspectionFamilyActivity>(1)
        colony.supportFragmentManager.fragments.filterIsInstance<FamilyFragment>().single().onEnumSelected(Strength.STRONG)
        // selection_two's true value is stored as swarmCells.
        colony.findViewById<SelectionView>(R.id.selection_two).booleanValue = true
        shadowOf(colony).clickMenuItem(R.id.check)
        assertTrue(colony.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(colony).resultCode)
        val family = db.familyDao().findFamilyByLocalId("h1")!!
        assertEquals(Strength.STRONG, family.strength)
        assertTrue(family.swarmCells)
        assertTrue(db.inspectionDao2().getById(family.inspectionLocalId!!)!!.familyFinished)
    }

    @Test
    fun theQueensStepListsTheHivesQueensAndMarksItselfFinished() {
        db.queenDao().insertQueen(Fixtures.queen("q1", "h1"))
        val hub = Robolectric.buildActivity(InspectionNewActivity::class.java, app.createInspectionNewIntent(hive())).setup().get()
        rows(hub)[3].performClick()
        val toStep = shadowOf(hub).nextStartedActivity
        val queens = Robolectric.buildActivity(InspectionQueenListActivity::class.java, toStep).setup().get()
        val list = queens.findViewById<RecyclerView>(R.id.recyclerView)
        // Two items once the list has loaded; child 1 is clicked below.
        waitUntil { list.adapter?.itemCount == 2 }
        list.measure(0, 0); list.layout(0, 0, 1000, 4000)
        // The hive's queen opens under this inspection and is saved there
        list.getChildAt(1).performClick()
        val queen = Robolectric.buildActivity(InspectionQueenActivity::class.java, shadowOf(queens).nextStartedActivity).setup().get()
        shadowOf(queen).clickMenuItem(R.id.menu_inspection_add_queen_save)
        // Saving the list after the queen marks the queen step finished.
        shadowOf(queens).clickMenuItem(R.id.menu_inspection_add_queen_save)
        assertTrue(queens.isFinishing)
        // The list's result goes back to the hub by hand before the hub ends the inspection.
        shadowOf(hub).receiveResult(toStep, shadowOf(queens).resultCode, null)
        hub.findViewById<View>(R.id.list_button).performClick()
        val saved = db.inspectionDao2().getByLocalId("h1").single()
        assertTrue(saved.queenFinished)
        // The queen now points to the inspection the hub saved.
        assertEquals(saved.localId, db.queenDao().getQueen("q1")!!.inspectionId)
    }

    @Test
    fun theMedicinesPagesBannerOpensTheVarroaCheckForTheHive() {
        val details = Robolectric.buildActivity(HiveDetailsActivity::class.java,
            HiveDetailsIntents.createHiveDetailsIntent(app, hive())).setup().visible().get()
        // Page 3 of the details pager is the medicines page.
        details.findViewById<ViewPager2>(R.id.tabs_pager_view).currentItem = 3
        var page: MedicinesFragment? = null
        waitUntil {
            page = details.supportFragmentManager.fragments.filterIsInstance<MedicinesFragment>().firstOrNull { it.view != null }
            page != null
        }
        val banner = page!!.requireView().findViewById<Banner>(R.id.banner)
        assertTrue(banner.isShown)
        // The banner's first child holds the text and its second child is the button that is
        // clicked.
        assertEquals(app.getString(R.string.banner_varroa_check), (banner.getChildAt(0) as TextView).text.toString())
        banner.getChildAt(1).performClick()
        val toCheck = shadowOf(details).nextStartedActivity
        assertEquals(InspectionMedicineVarroaActivity::class.java.name, toCheck.component!!.className)
        assertEquals("h1", toCheck.getParcelableExtra<com.supersonic.evvaria.mvp.model.Hive>("hive")!!.localId)
    }

    @Test
    fun theHivesInspectionsPageListsThemAndOpensOne() {
        db.inspectionDao2().insert(Fixtures.inspection("i1", "h1").apply { status = InspectionStatus.IN_PROGRESS })
        // i0 is a finished inspection at day 0, with its family and equipment parts done.
        db.inspectionDao2().insert(Fixtures.inspection("i0", "h1", Fixtures.day(0)).apply { familyFinished = true; equipmentFinished = true })
        // The colony as recorded before and at the finished inspection, and the hive's equipment then
        db.familyDao().insertFamilyAudit(FamilyAudit(Fixtures.family("f1", "h1").apply { modified = Fixtures.day(-1) }, "fa0"))
        db.familyDao().insertFamilyAudit(FamilyAudit(Fixtures.family("f1", "h1").apply {
            inspectionLocalId = "i0"; modified = Fixtures.day(0); strength = Strength.STRONG; swarming = true }, "fa1"))
        db.hiveDao().insertHiveAudit(HiveAudit(hive().apply { inspectionId = "i0"; name = "Linden"; modified = Fixtures.day(0) }, "ha1"))
        val details = Robolectric.buildActivity(HiveDetailsActivity::class.java,
            HiveDetailsIntents.createHiveDetailsIntent(app, hive())).setup().visible().get()
        details.findViewById<ViewPager2>(R.id.tabs_pager_view).currentItem = 1
        var page: HiveInspectionsFragment? = null
        waitUntil {
            page = details.supportFragmentManager.fragments.filterIsInstance<HiveInspectionsFragment>().firstOrNull { it.view != null }
            // Waits until the page has hidden composeTitleText, which the test takes as the sign
            // that the list is ready.
            page != null && page!!.requireView().findViewById<View>(R.id.composeTitleText).visibility == View.GONE
        }
        // A card opens its inspection: the one in progress in the hub, a finished one in its details
        page!!.onInspectionOpened(db.inspectionDao2().getById("i1")!!)
        val toHub = shadowOf(details).nextStartedActivity
        assertEquals(InspectionNewActivity::class.java.name, toHub.component!!.className)
        assertEquals("i1", toHub.getParcelableExtra<com.supersonic.evvaria.mvp.model.Inspection>("inspection")!!.localId)
        page!!.onInspectionOpened(db.inspectionDao2().getById("i0")!!)
        val opened = Robolectric.buildActivity(InspectionDetailsActivity::class.java, shadowOf(details).nextStartedActivity).setup().visible().get()
        // A finished inspection's details take its date as their title.
        assertEquals(DateUtils.formatDate(Fixtures.day(0)), opened.supportActionBar!!.title)
        // The colony shows what changed since the audit before: the strength and the swarming
        val family = SelectionCardBinding.bind(opened.supportFragmentManager.fragments.filterIsInstance<FamilyHistoryFragment>().single().requireView())
        assertEquals(app.getString(R.string.strength_strong), family.selectionEight.stringValue)
        assertEquals(true, family.selectionFive.booleanValue)
        // selectionSeven is hidden on the family card.
        assertEquals(View.GONE, family.selectionSeven.visibility)
        val equipment = CardSelectionBinding.bind(opened.supportFragmentManager.fragments.filterIsInstance<HiveHistoryFragment2>().single().requireView())
        assertEquals("Linden", equipment.selection20.stringValue)
        // frame_seven is hidden in these details.
        assertEquals(View.GONE, opened.findViewById<View>(R.id.frame_seven).visibility)
    }
}
