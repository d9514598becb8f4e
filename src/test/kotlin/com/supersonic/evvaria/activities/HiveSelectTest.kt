/*
 * Robolectric tests that sign a user in, seed one apiary with two hives, then open the hive
 * selection list and check the result it returns. Each test starts the screen through open, which
 * runs pending main-thread work and lays the list out by hand so rows can be clicked.
 */
package com.supersonic.evvaria.activities

import android.app.Activity
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.enums.DashboardAction
import app.intents.HiveSelectListIntents
import app.util.UserSession
import com.supersonic.evvaria.R
import com.supersonic.evvaria.TestBeeAppliaction
import com.supersonic.evvaria.database.Fixtures
import com.supersonic.evvaria.mvp.model.User
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Choosing hives from the hive list that moving hives, new tasks and NFC linking open. */
@RunWith(RobolectricTestRunner::class)
class HiveSelectTest {
    private val app = ApplicationProvider.getApplicationContext<TestBeeAppliaction>()
    /**
     * A getter, so each use reads app.database afresh.
     */
    private val db get() = app.database

    @Before
    fun signIn() {
        UserSession.from(db.userDao()).saveLastSync(User("unpaid@example.com", "p", null, "token"))
        db.apiaryDao().insert(Fixtures.apiary("a1"))
        db.hiveDao().insertHive(Fixtures.hive("h1", "a1", 1))
        db.hiveDao().insertHive(Fixtures.hive("h2", "a1", 2))
    }

    private fun open(action: DashboardAction, checkbox: Boolean, selected: Array<String>?): Pair<HiveSelectListActivity, RecyclerView> {
        val list = Robolectric.buildActivity(HiveSelectListActivity::class.java,
            HiveSelectListIntents.createHiveSelectListIntent(app, action, checkbox, selected, "a1")).setup().visible().get()
        // Runs work posted to the main thread so the rows exist before the list is read.
        shadowOf(Looper.getMainLooper()).idle()
        val rows = list.findViewById<RecyclerView>(R.id.recyclerView)
        // Without a measure and layout pass the RecyclerView binds no rows, and
        // findViewHolderForAdapterPosition returns null.
        rows.measure(0, 0); rows.layout(0, 0, 1000, 2000)
        return list to rows
    }

    @Test
    fun aTappedHiveIsTheAnswer() {
        val (list, rows) = open(DashboardAction.NFC, false, null)
        // Two seeded hives give three adapter items, so position 2 is the last one and answers h2.
        assertEquals(3, rows.adapter!!.itemCount)
        // Once the hives show, the progress bar is hidden.
        assertEquals(View.GONE, list.findViewById<View>(R.id.progress_bar).visibility)
        rows.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(list).resultCode)
        assertEquals("h2", shadowOf(list).resultIntent.getStringExtra("hive_id"))
    }

    @Test
    fun tickedHivesAreAnsweredTogether() {
        // h1 comes in already ticked, so tapping position 2 adds h2 and done returns both in that
        // order.
        val (list, rows) = open(DashboardAction.EQUIPMENT, true, arrayOf("h1"))
        rows.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        shadowOf(list).clickMenuItem(R.id.item_done)
        // Ticked hives come back under "hive_IDS", not the single "hive_id" key.
        assertEquals(arrayListOf("h1", "h2"), shadowOf(list).resultIntent.getStringArrayListExtra("hive_IDS"))
    }
}
