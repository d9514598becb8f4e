/*
 * Drives the NFC screens the way a scan reaches them. A tag intent goes to NfcTagReaderActivity,
 * and each screen's next intent is taken from the Robolectric shadow and used to build the
 * following screen by hand. Every test starts from the same signed-in user, apiary a1 and hive h1.
 * WorkManager runs synchronously in tests, so the test can count the upload work a tag change
 * enqueues, under the hive's localId as its unique name, right after the main looper is idled.
 */
package com.supersonic.evvaria.activities

import android.app.Activity
import android.content.Intent
import android.nfc.NdefMessage
import android.nfc.NdefRecord
import android.nfc.NfcAdapter
import android.os.Looper
import android.widget.Button
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.ExistingWorkPolicy
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import app.enums.ChangeType
import app.util.UserSession
import app.util.WorkEnqueuer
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

/** Scanning a hive's NFC tag: an unknown tag is linked to a chosen hive, a known one opens the hive's quick view. */
@RunWith(RobolectricTestRunner::class)
class NfcTagsTest {
    /**
     * Robolectric gives each test a fresh application, so the database and WorkManager below start
     * empty every time.
     */
    private val app = ApplicationProvider.getApplicationContext<TestBeeAppliaction>()
    /**
     * A getter rather than a stored value, so each use reads the application's current database.
     */
    private val db get() = app.database

    @Before
    fun signIn() {
        // Must run before any screen enqueues work: it replaces WorkManager with the test one, and
        // the synchronous executors make enqueueing and the WorkInfo queries finish on the calling
        // thread.
        WorkManagerTestInitHelper.initializeTestWorkManager(app, Configuration.Builder()
            .setExecutor(SynchronousExecutor()).setTaskExecutor(SynchronousExecutor()).build())
        // Saves a user with a session value of token, so the screens open as for a signed-in user.
        UserSession.from(db.userDao()).saveLastSync(User("unpaid@example.com", "p", null, "token"))
        // Hive h1 lives in apiary a1; h1 is the hive whose tag and unique work every test checks.
        db.apiaryDao().insert(Fixtures.apiary("a1"))
        db.hiveDao().insertHive(Fixtures.hive("h1", "a1"))
    }

    /** The intent the system dispatches for a tag holding one NDEF text record. */
    private fun scan(text: String) = Intent(NfcAdapter.ACTION_NDEF_DISCOVERED)
        .setClass(app, NfcTagReaderActivity::class.java)
        .putExtra(NfcAdapter.EXTRA_NDEF_MESSAGES, arrayOf(NdefMessage(NdefRecord.createTextRecord("en", text))))

    /**
     * The round trip of a new tag. The reader finds no hive, the link screen is shown, hive h1 is
     * picked and saved, and then a second scan of the same text resolves to h1.
     */
    @Test
    fun anUnknownTagIsLinkedToTheChosenHiveAndThenOpensIt() {
        // setup() runs create, start and resume, so the reader has already looked up the scanned
        // text when the title is read.
        val reader = Robolectric.buildActivity(NfcTagReaderActivity::class.java, scan("TAG-1")).setup().get()
        assertEquals(app.getString(R.string.hive_not_found), reader.findViewById<TextView>(R.id.titleText).text)
        reader.findViewById<Button>(R.id.confirmButton).performClick()
        // The intent from the confirm button is reused unchanged for the link screen, so whatever
        // the reader put in it, such as the scanned tag, reaches that screen.
        val toLink = shadowOf(reader).nextStartedActivity
        assertEquals(HiveNFCActivity::class.java.name, toLink.component!!.className)

        val link = Robolectric.buildActivity(HiveNFCActivity::class.java, toLink).setup().get()
        link.findViewById<android.view.View>(R.id.hive_nfc_selection).performClick()
        val toChoice = shadowOf(link).nextStartedActivity
        // Compared by class name string rather than by class reference.
        assertEquals("com.supersonic.evvaria.activities.HiveSelectListActivity", toChoice.component!!.className)
        // Stands in for the hive picker returning h1, as a hive_id extra on a RESULT_OK result.
        shadowOf(link).receiveResult(toChoice, Activity.RESULT_OK, Intent().putExtra("hive_id", "h1"))
        shadowOf(link).clickMenuItem(R.id.save_action)
        // Saving finishes its database and work steps through posted main-thread tasks, so the
        // looper is drained before the checks.
        shadowOf(Looper.getMainLooper()).idle()

        val tag = db.hiveDao().findHiveByLocalId("h1").tag!!
        // Only the suffix is checked, so any form the reader keeps before the record's text is
        // accepted.
        assertTrue(tag.endsWith("TAG-1"))
        // Exactly one work entry under the unique name h1 shows the link enqueued a single upload
        // for the hive.
        assertEquals(1, WorkManager.getInstance(app).getWorkInfosForUniqueWork("h1").get().size)
        assertTrue(link.isFinishing)

        // The same text as the first scan now matches h1's stored tag, so the reader goes straight
        // to the quick view instead of the not-found prompt.
        val again = Robolectric.buildActivity(NfcTagReaderActivity::class.java, scan("TAG-1")).setup().get()
        val toActions = shadowOf(again).nextStartedActivity
        assertEquals("com.supersonic.evvaria.activities.NfcActionActivity", toActions.component!!.className)
        // The hive is passed as a Parcelable extra named hive, and its localId identifies which
        // hive was found.
        assertEquals("h1", toActions.getParcelableExtra<com.supersonic.evvaria.mvp.model.Hive>("hive")!!.localId)
        val quickView = Robolectric.buildActivity(NfcActionActivity::class.java, toActions).setup().get()
        assertEquals(db.hiveDao().findHiveByLocalId("h1").name, quickView.supportActionBar!!.title)
    }

    /**
     * A CREATE upload for h1 is already queued when the tag is linked. The link must leave that
     * upload in place so the hive still reaches the server.
     */
    @Test
    fun aTagLinkedBeforeTheHiveIsUploadedLeavesThatUploadQueued() {
        val create = WorkEnqueuer.enqueueHive("h1", ChangeType.CREATE, "token")
        // REPLACE on an empty queue just enqueues create; it is the unique work h1 that the link's
        // own upload then joins.
        WorkManager.getInstance(app).enqueueUniqueWork("h1", ExistingWorkPolicy.REPLACE, create)
        val reader = Robolectric.buildActivity(NfcTagReaderActivity::class.java, scan("TAG-3")).setup().get()
        reader.findViewById<Button>(R.id.confirmButton).performClick()
        val link = Robolectric.buildActivity(HiveNFCActivity::class.java, shadowOf(reader).nextStartedActivity).setup().get()
        link.findViewById<android.view.View>(R.id.hive_nfc_selection).performClick()
        // Answers the picker request with hive h1, as in the first test.
        shadowOf(link).receiveResult(shadowOf(link).nextStartedActivity, Activity.RESULT_OK, Intent().putExtra("hive_id", "h1"))
        shadowOf(link).clickMenuItem(R.id.save_action)
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(db.hiveDao().findHiveByLocalId("h1").tag!!.endsWith("TAG-3"))
        // The CREATE request, looked up by its own id, is still ENQUEUED: the link neither
        // cancelled nor ran it.
        assertEquals(WorkInfo.State.ENQUEUED, WorkManager.getInstance(app).getWorkInfoById(create.id).get()!!.state)
    }

    /**
     * Removal from the quick view. The tag is written straight into the database, the scan finds
     * the hive, and the fourth card leads to the removal screen.
     */
    @Test
    fun theQuickViewOfATaggedHiveRemovesItsTag() {
        // The tag is stored with the record's language code en before the text TAG-2, the form the
        // reader matches when TAG-2 is scanned.
        db.hiveDao().updateHive(db.hiveDao().findHiveByLocalId("h1").apply { tag = "enTAG-2" })
        val reader = Robolectric.buildActivity(NfcTagReaderActivity::class.java, scan("TAG-2")).setup().get()
        val quickView = Robolectric.buildActivity(NfcActionActivity::class.java, shadowOf(reader).nextStartedActivity).setup().get()
        // The quick view loads its content through posted tasks; the card is clicked only after
        // they have run.
        shadowOf(Looper.getMainLooper()).idle()
        quickView.findViewById<android.view.View>(R.id.nfc_card_four).performClick()
        val toRemove = shadowOf(quickView).nextStartedActivity
        assertEquals(NfcTagRemoveActivity::class.java.name, toRemove.component!!.className)

        val remove = Robolectric.buildActivity(NfcTagRemoveActivity::class.java, toRemove).setup().get()
        // The removal screen shows the stored tag string as it is, language code included.
        assertEquals("enTAG-2", remove.findViewById<TextView>(R.id.nfc_remove_label).text)
        remove.findViewById<Button>(R.id.nfc_remove_button).performClick()
        // Removing clears the hive's tag to null, and the change is uploaded as one work entry
        // under h1.
        assertEquals(null, db.hiveDao().findHiveByLocalId("h1").tag)
        assertEquals(1, WorkManager.getInstance(app).getWorkInfosForUniqueWork("h1").get().size)
        assertTrue(remove.isFinishing)
    }
}
