package com.supersonic.evvaria.activities

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager2.widget.ViewPager2
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import app.databinding.CoordinatorBinding
import app.evvaria.dto.ApiaryLocation
import app.fragments.ApiaryListFragment
import app.intents.DashboardIntents.createDashboardIntent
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
import java.time.Duration

/** Adding an apiary from the dashboard's apiary list, as an unpaid signed-in user. */
@RunWith(RobolectricTestRunner::class)
class ApiaryScreensTest {
    private val app = ApplicationProvider.getApplicationContext<TestBeeAppliaction>()
    private val db get() = app.database

    private fun waitUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(10)
        }
    }

    @Before
    fun signIn() {
        WorkManagerTestInitHelper.initializeTestWorkManager(app, Configuration.Builder()
            .setExecutor(SynchronousExecutor()).setTaskExecutor(SynchronousExecutor()).build())
        UserSession.from(db.userDao()).saveLastSync(User("unpaid@example.com", "p", null, "token"))
    }

    /** Taps the apiary list's add button once the list shows [count] apiaries; the screen it opens. */
    private fun tapAdd(count: Int): Intent {
        val dashboard = Robolectric.buildActivity(DashboardActivity::class.java, createDashboardIntent(app, 1)).setup().get()
        // The dashboard picks its page before its pager has an adapter, so the page is chosen as a tap would.
        dashboard.findViewById<ViewPager2>(R.id.viewPager).currentItem = 1
        var list: ApiaryListFragment? = null
        waitUntil {
            list = dashboard.supportFragmentManager.fragments.filterIsInstance<ApiaryListFragment>().firstOrNull { it.view != null }
            list != null && (count == 0 || CoordinatorBinding.bind(list!!.requireView()).titleView.visibility == View.GONE)
        }
        CoordinatorBinding.bind(list!!.requireView()).actionButton.performClick()
        return shadowOf(dashboard).nextStartedActivity
    }

    @Test
    fun anUnpaidUserWithNoApiaryCreatesOne() {
        val toForm = tapAdd(0)
        assertEquals(NewApiaryActivity::class.java.name, toForm.component!!.className)

        val form = Robolectric.buildActivity(NewApiaryActivity::class.java, toForm).setup().get()
        form.findViewById<View>(R.id.location).performClick()
        shadowOf(form).receiveResult(shadowOf(form).nextStartedActivity, Activity.RESULT_OK,
            Intent().putExtra("location", ApiaryLocation(50.0, 20.0, "Meadow")))
        shadowOf(form).clickMenuItem(R.id.saveMenuItem)

        val saved = db.apiaryDao().getPending().single()
        assertEquals("Meadow", saved.location)
        assertEquals(app.getString(R.string.apiary_number, 1), saved.name)
        assertEquals(1, WorkManager.getInstance(app).getWorkInfosForUniqueWork(saved.localId).get().size)
        assertEquals(true, form.isFinishing)
    }

    @Test
    fun withOneApiaryTheAddOpensPurchases() {
        db.apiaryDao().insert(Fixtures.apiary("a1"))
        assertEquals("com.supersonic.evvaria.activities.PurchasesActivity", tapAdd(1).component!!.className)
    }
}
