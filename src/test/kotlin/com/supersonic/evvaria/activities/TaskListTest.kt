/*
 * Checks that the dashboard's add-task menu opens the task list, that the list shows only tasks
 * whose date falls in its range, and that a parent task's subtasks appear once its row is
 * expanded. The test signs in against TestBeeAppliaction.standIn and seeds three tasks through the
 * task DAO. It then builds TaskListActivity by hand from the intent the dashboard started, because
 * Robolectric records started activities instead of launching them.
 */
package com.supersonic.evvaria.activities

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.evvaria.dto.EmailRegisterRequest
import app.evvaria.dto.RegisterPin
import app.intents.DashboardIntents
import app.util.DateUtils
import app.util.UserSession
import com.supersonic.evvaria.R
import com.supersonic.evvaria.TestBeeAppliaction
import com.supersonic.evvaria.waitUntil
import com.supersonic.evvaria.database.Fixtures
import com.supersonic.evvaria.mvp.model.User
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.Date

/** The dashboard's task list: the tasks of its date range, each with its subtasks. */
@RunWith(RobolectricTestRunner::class)
class TaskListTest {
    private val app = ApplicationProvider.getApplicationContext<TestBeeAppliaction>()

    /**
     * Collects the texts of visible TextViews depth first; a hidden view hides its whole subtree,
     * so a collapsed subtask's name is not counted.
     */
    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun aTaskIsListedForItsDateRangeWithItsSubtasks() {
        val api = app.repository
        val server = TestBeeAppliaction.standIn
        api.registerWithEmail(EmailRegisterRequest("tasks@example.com")).blockingAwait()
        val answer = api.authenticateWithPin(RegisterPin(server.pinFor("tasks@example.com")!!, "tasks@example.com")).blockingGet()
        UserSession.from(app.database.userDao()).saveLastSync(User("tasks@example.com", answer.prefix, null, answer.session))
        val tasks = app.database.taskDao()
        tasks.insert(Fixtures.task("t1", DateUtils.addDays(Date(), 3)).apply { name = "Feed the bees" })
        // t2 is a child of t1, both three days ahead; t3 is 200 days ahead, and the count of 1
        // below expects it to be outside the list's range.
        tasks.insert(Fixtures.task("t2", DateUtils.addDays(Date(), 3), parent = "t1").apply { name = "Mix the syrup" })
        tasks.insert(Fixtures.task("t3", DateUtils.addDays(Date(), 200)).apply { name = "Next year" })

        // The dashboard's "add task" menu opens the task list
        val dashboard = Robolectric.buildActivity(DashboardActivity::class.java, DashboardIntents.createDashboardIntent(app, 0)).setup().get()
        shadowOf(dashboard).clickMenuItem(R.id.menu_add_task)
        val toList = shadowOf(dashboard).nextStartedActivity
        val screen = Robolectric.buildActivity(TaskListActivity::class.java, toList).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.recycler)
        // Waits for both adapter items and laid-out rows, since the list fills asynchronously.
        waitUntil { list.adapter!!.itemCount > 0 && list.childCount > 0 }

        // One item, although t1 and t2 are both in range: the subtask belongs to its parent's row,
        // not to a row of its own.
        assertEquals(1, list.adapter!!.itemCount)
        // findViewById returns the first priority view, the one in the only row; clicking it shows
        // that row's subtasks.
        screen.findViewById<View>(R.id.text_view_priority).performClick()
        waitUntil { "Mix the syrup" in texts(list) }
        assertTrue("Feed the bees" in texts(list))
    }
}
