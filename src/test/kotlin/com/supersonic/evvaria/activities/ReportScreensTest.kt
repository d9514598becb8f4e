/*
 * Opens the report list, the configuration screen and the generate action through
 * ActivityScenario, and drives their Compose UI by visible text. Each screen's next intent is
 * polled from its Robolectric shadow until it appears. What reaches the server is read back by the
 * user's email, and a unique address per test keeps those records separate.
 */
package com.supersonic.evvaria.activities

import android.app.Activity
import android.content.Intent
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.enums.Report
import app.enums.ReportType
import com.supersonic.evvaria.R
import com.supersonic.evvaria.TestBeeAppliaction
import com.supersonic.evvaria.activities.report.ReportActivity
import com.supersonic.evvaria.activities.report.ReportConfigActivity
import com.supersonic.evvaria.database.Fixtures
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import reports.ReportIntents

/** The report screens, opened as the hive list opens them, as a signed-in unpaid user. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h900dp")
class ReportScreensTest {
    /**
     * The empty Compose rule gives the tests a semantics tree to query across whatever activities
     * the scenarios launch.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    private val app = ApplicationProvider.getApplicationContext<TestBeeAppliaction>()
    /**
     * System.nanoTime makes the address unique per run, so the server's report list for it starts
     * empty in every test.
     */
    private val email = "reports${System.nanoTime()}@example.com"

    /**
     * Runs before every test, so the screens open for this email's session.
     */
    @Before
    fun signIn() {
        app.signIn(email)
    }

    private fun text(id: Int) = app.getString(id)

    /**
     * Waits up to 10 seconds for a node with exactly this text to be composed, then clicks it.
     * onNodeWithText fails if several nodes match.
     */
    private fun tap(text: String) {
        compose.waitUntil(10_000) { compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText(text).performClick()
    }

    /** Picks [summary] on the report list of the apiary [itemId]; the configuration screen it opens. */
    private fun choose(itemId: String?, summary: Int, vararg then: String): Intent {
        val list = ActivityScenario.launch<ReportActivity>(ReportIntents.createReportIntent(app, ReportType.APIARY_REPORT, itemId))
        tap(text(summary))
        then.forEach { tap(it) }
        var next: Intent? = null
        // Polls the activity for the intent it started. If nothing comes within 10 seconds,
        // waitUntil throws before next!! is reached.
        compose.waitUntil(10_000) { list.onActivity { next = shadowOf(it).nextStartedActivity }; next != null }
        // The list is closed once its intent is taken, so the caller can launch the configuration
        // screen from it.
        list.close()
        return next!!
    }

    @Test
    fun aReportIsChosenForTheApiaryOfTheHiveList() {
        // A combined report asks for a hive or an apiary first
        val feeding = choose("a1", R.string.report_summary_feeding, text(R.string.apiary))
        assertEquals("com.supersonic.evvaria.activities.report.ReportConfigActivity", feeding.component!!.className)
        // The apiary answer turns the feeding summary into APIARY_FEEDING for item a1.
        assertEquals(listOf(Report.APIARY_FEEDING, "a1"), listOf(feeding.getSerializableExtra("report_type"), feeding.getStringExtra("report_item_id")))
        // The season summary needs no follow-up answer and goes straight to SEASON_SUMMARY.
        assertEquals(Report.SEASON_SUMMARY, choose("a1", R.string.report_season_summary_progress).getSerializableExtra("report_type"))
    }

    @Test
    fun theChosenReportIsRequestedFromTheServer() {
        val config = ActivityScenario.launch<ReportConfigActivity>(choose("a1", R.string.report_season_summary_progress))
        tap(text(R.string.report_generate_button_caption))
        // Passes only once the server has recorded at least one report for this email.
        compose.waitUntil(10_000) { TestBeeAppliaction.standIn.reports(email).isNotEmpty() }
        config.close()
    }

    /**
     * Checks that the gate for an unpaid user does not wear off: both generate taps with CSV
     * chosen start PurchasesActivity.
     */
    @Test
    fun aCsvReportAskedTwiceByAnUnpaidUserOpensPurchasesEachTime() {
        val config = ActivityScenario.launch<ReportConfigActivity>(choose("a1", R.string.report_season_summary_progress))
        tap("CSV")
        // Each round takes and consumes the next started intent, so the second assertion reads the
        // second tap's intent, not the first one's.
        repeat(2) {
            tap(text(R.string.report_generate_button_caption))
            var next: Intent? = null
            compose.waitUntil(10_000) { config.onActivity { next = shadowOf(it).nextStartedActivity }; next != null }
            assertEquals(PurchasesActivity::class.java.name, next!!.component!!.className)
        }
        config.close()
    }

    @Test
    fun aHiveReportWithNoHiveChosenIsRefused() {
        // The hive activity report needs a hive. Generating without one shows
        // report_error_hiveSelection and sends nothing.
        val config = ActivityScenario.launch<ReportConfigActivity>(choose("a1", R.string.report_summary_hive_activity))
        tap(text(R.string.report_generate_button_caption))
        compose.waitUntil(10_000) { compose.onAllNodes(hasText(text(R.string.report_error_hiveSelection))).fetchSemanticsNodes().isNotEmpty() }
        assertEquals(emptyList<Any>(), TestBeeAppliaction.standIn.reports(email))

        // A hive of the apiary, picked from the hive list, is accepted
        app.database.apiaryDao().insert(Fixtures.apiary("a1"))
        app.database.hiveDao().insertHive(Fixtures.hive("h1", "a1"))
        tap(text(R.string.report_hive))
        config.onActivity {
            // Tapping the hive field starts the picker for a result, which is answered with h1 as
            // if the user had picked it.
            val picker = shadowOf(it).nextStartedActivityForResult
            shadowOf(it).receiveResult(picker.intent, Activity.RESULT_OK, Intent().putExtra("hive_id", "h1"))
        }
        // The chosen hive's name, Hive 1, appearing in the UI shows that the selection was applied
        // before generating.
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("Hive 1")).fetchSemanticsNodes().isNotEmpty() }
        tap(text(R.string.report_generate_button_caption))
        compose.waitUntil(10_000) { TestBeeAppliaction.standIn.reports(email).isNotEmpty() }
        config.close()
    }
}
