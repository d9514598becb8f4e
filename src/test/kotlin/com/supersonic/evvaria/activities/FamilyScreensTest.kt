/*
 * Drives the new-colony flow end to end under Robolectric. An inactive hive's details screen
 * starts the colony form for a result. The form refuses to save until a queen race is chosen, then
 * stores a family and a queen for the hive and queues uploads. The form's result is handed back to
 * the details screen, whose colony card must then show the colony. Each test starts with a
 * signed-in session, apiary a1 and hive h1, and WorkManager runs synchronously so queued work can
 * be checked at once.
 */
package com.supersonic.evvaria.activities

import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import app.databinding.SelectionListBinding3
import app.databinding.SelectionListItemBinding
import app.dialog.EnumChoiceDialog
import app.enums.HiveStatus
import app.enums.QueenName
import app.enums.Strength
import app.fragments.FamilyFragment
import app.fragments.HiveDetailsFragment
import app.fragments.InspectionFragment
import app.intents.HiveDetailsIntents
import app.util.UserSession
import com.supersonic.evvaria.R
import com.supersonic.evvaria.TestBeeAppliaction
import com.supersonic.evvaria.database.Fixtures
import com.supersonic.evvaria.mvp.model.User
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** A new colony with its queen in a hive, as a signed-in user. */
@RunWith(RobolectricTestRunner::class)
class FamilyScreensTest {
    private val app = ApplicationProvider.getApplicationContext<TestBeeAppliaction>()
    private val db get() = app.database

    @Before
    fun signIn() {
        // WorkManager has to be set up for tests before any screen enqueues work. The synchronous
        // executors make getWorkInfosForUniqueWork see an enqueue as soon as it happens.
        WorkManagerTestInitHelper.initializeTestWorkManager(app, Configuration.Builder()
            .setExecutor(SynchronousExecutor()).setTaskExecutor(SynchronousExecutor()).build())
        UserSession.from(db.userDao()).saveLastSync(User("unpaid@example.com", "p", null, "token"))
        db.apiaryDao().insert(Fixtures.apiary("a1"))
        // INACTIVE leaves h1 with no colony, which is the state the details screen's action button
        // acts on.
        db.hiveDao().insertHive(Fixtures.hive("h1", "a1").apply { status = HiveStatus.INACTIVE })
    }

    @Test
    fun aNewColonyIsSavedWithItsQueenAndShownOnTheHive() {
        val details = Robolectric.buildActivity(HiveDetailsActivity::class.java,
            HiveDetailsIntents.createHiveDetailsIntent(app, db.hiveDao().findHiveByLocalId("h1"))).setup().visible()
        // Lets the details screen load h1 from the database before its button is clicked.
        ShadowLooper.idleMainLooper()
        // The empty hive's button opens the new colony.
        details.get().findViewById<View>(R.id.fab).performClick()
        // The request's intent is used twice: to build the form and later to route the form's
        // result back.
        val request = shadowOf(details.get()).nextStartedActivityForResult
        val screen = Robolectric.buildActivity(FamilyNewActivity::class.java, request.intent).setup().get()
        // single() also asserts that the form hosts exactly one InspectionFragment.
        val form = SelectionListBinding3.bind(screen.supportFragmentManager.fragments.filterIsInstance<InspectionFragment>().single().requireView())
        // Without a race the form is refused with its message.
        shadowOf(screen).clickMenuItem(R.id.action_family_save)
        assertEquals(app.getString(R.string.error_required), form.selectionThird.errorView.error)

        form.selectionThird.performClick()
        ShadowLooper.idleMainLooper()
        // The race list is clicked by QueenName.ITALIAN.ordinal, so this relies on the dialog
        // listing races in enum order.
        val races = screen.supportFragmentManager.fragments.filterIsInstance<EnumChoiceDialog>().single()
        (races.dialog as AlertDialog).listView.performItemClick(null, QueenName.ITALIAN.ordinal, 0)
        shadowOf(screen).clickMenuItem(R.id.action_family_save)

        // single() fails if the save stored no family or more than one.
        val family = db.familyDao().getAllFamilies().single()
        assertEquals("h1", family.hiveId)
        val queen = db.queenDao().getQueensByStore("h1").single()
        assertEquals(QueenName.ITALIAN, queen.name)
        // One unique work per record: the new family, its queen and hive h1, which the new colony
        // changes too.
        for (id in listOf(family.localId, queen.localId, "h1")) {
            assertEquals(1, WorkManager.getInstance(app).getWorkInfosForUniqueWork(id).get().size)
        }
        assertTrue(screen.isFinishing)
        ShadowLooper.idleMainLooper()

        // Back on the hive, its colony card shows the new colony.
        details.pause()
        shadowOf(details.get()).receiveResult(request.intent, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
        details.resume()
        ShadowLooper.idleMainLooper()
        val page = details.get().supportFragmentManager.fragments.filterIsInstance<HiveDetailsFragment>().single()
        val card = SelectionListItemBinding.bind(page.childFragmentManager.fragments.filterIsInstance<FamilyFragment>().single().requireView())
        assertEquals(View.VISIBLE, card.contentLayout.visibility)
        // The colony shows Strength.NORMAL even though no strength was chosen on the form.
        assertEquals(app.getString(Strength.NORMAL.labelRes), card.selectionSix.stringValue)
    }
}
