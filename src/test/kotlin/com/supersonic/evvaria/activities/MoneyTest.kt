/*
 * Robolectric tests cover money entries: the transaction form's validation, save, upload and
 * reset; the month's totals in the summary; and adding an income and an expense from their pager
 * pages. Each test signs in a fresh random account, so the server's lists start empty. runQueued
 * forces every enqueued upload to run and waits for each to finish before the server is asked for
 * transactions. texts collects the text of every visible TextView under a view, which lets
 * assertions find formatted amounts without knowing which view shows them.
 */
package com.supersonic.evvaria.activities

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager2.widget.ViewPager2
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkQuery
import androidx.work.testing.WorkManagerTestInitHelper
import app.databinding.CalendarBinding
import app.databinding.FilterPanelBinding
import app.intents.NewTransactionIntents
import app.intents.TransactionsIntents
import app.ui.transactions.TransactionListFragment
import app.util.PercentFormatter
import android.widget.TextView
import com.supersonic.evvaria.mvp.model.Transaction
import com.supersonic.evvaria.R
import com.supersonic.evvaria.TestBeeAppliaction
import com.supersonic.evvaria.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Money: income and expenses entered, edited and reset, listed and summed, and uploaded. */
@RunWith(RobolectricTestRunner::class)
class MoneyTest {
    private val app = ApplicationProvider.getApplicationContext<TestBeeAppliaction>()
    private val api get() = app.repository
    private val db get() = app.database
    /**
     * Set by signIn before each test and used to fetch transactions back from the server.
     */
    private lateinit var token: String

    @Before
    fun signIn() {
        // A random address keeps each test's server transactions apart from those of other runs.
        val email = "money-${java.util.UUID.randomUUID()}@example.com"
        token = app.signIn(email)
        app.runWorkNow()
    }

    /** Lets every queued upload run once and waits until each has ended. */
    private fun runQueued() {
        val workManager = WorkManager.getInstance(app)
        // Only work that is already enqueued is taken; anything enqueued later is not run here.
        val queued = workManager.getWorkInfos(WorkQuery.fromStates(WorkInfo.State.ENQUEUED)).get()
        // Marking the constraints met lets the test driver start each queued upload.
        queued.forEach { WorkManagerTestInitHelper.getTestDriver(app)!!.setAllConstraintsMet(it.id) }
        val end = System.currentTimeMillis() + 30_000
        // The loop polls with a 30-second deadline, and each round idles the main looper so
        // callbacks posted by the workers run.
        while (queued.any { !workManager.getWorkInfoById(it.id).get()!!.state.isFinished }) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    private fun texts(view: View): List<String> = when {
        // Hidden views and their children add nothing, so text on pages that are not shown is not
        // counted.
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * The form's root layout is the first child of the content frame and binds as the filter
     * panel.
     */
    private fun panel(form: Activity) = FilterPanelBinding.bind(form.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))

    /**
     * Each option is a wrapper view, so the text goes into its inner field with id inputField.
     */
    private fun type(form: Activity, id: Int, text: String) =
        form.findViewById<View>(id).findViewById<EditText>(R.id.inputField).setText(text)

    @Test
    fun anIncomeIsSavedUploadedEditedAndReset() {
        val form = Robolectric.buildActivity(NewTransactionActivity::class.java,
            NewTransactionIntents.createNewTransactionIntent(app, null, true)).setup().get()
        // Without an amount the form is refused with its message
        type(form, R.id.transaction_option_four, "Honey sale")
        shadowOf(form).clickMenuItem(R.id.actionSave)
        assertFalse(form.isFinishing)
        // optionFive is the amount field, so its error carries the empty-field message.
        assertEquals(app.getString(R.string.error_field_empty), panel(form).optionFive.errorView.error.toString())
        // An amount that is only a decimal point is refused too, without a crash
        type(form, R.id.transaction_option_five, ".")
        shadowOf(form).clickMenuItem(R.id.actionSave)
        assertFalse(form.isFinishing)

        type(form, R.id.transaction_option_five, "50.5")
        shadowOf(form).clickMenuItem(R.id.actionSave)
        assertTrue(form.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(form).resultCode)
        val saved = db.transactionDao().getAll().single()
        assertEquals(50.5, saved.value, 0.0)
        assertEquals("Honey sale", saved.name)
        // The save enqueued an upload; once it has run, the server holds the single transaction.
        runQueued()
        assertEquals(listOf(50.5), api.fetchTransactions(token).blockingFirst().map { it.value })

        // Opened again, it shows the amount; the reset stores it with no amount
        val edit = Robolectric.buildActivity(NewTransactionActivity::class.java,
            NewTransactionIntents.createNewTransactionIntent(app, saved.localId, true)).setup().get()
        val binding = panel(edit)
        assertEquals("50.5", binding.optionFive.stringValue)
        // The panel's button resets the entry: it is saved with an amount of 0.0 and uploaded
        // again, leaving one server row whose value is 0.0.
        binding.button.performClick()
        assertTrue(edit.isFinishing)
        assertEquals(0.0, db.transactionDao().getById(saved.localId).value, 0.0)
        runQueued()
        assertEquals(listOf(0.0), api.fetchTransactions(token).blockingFirst().map { it.value })
    }

    @Test
    fun theSummaryShowsTheMonthsIncomeExpensesAndBalance() {
        val now = java.util.Date()
        // Both entries are dated now, inside the current month, and the expense is stored as a
        // negative amount.
        db.transactionDao().insert(Transaction(100.0, "EUR", "Honey sale", null, now, now, now, "t1"))
        db.transactionDao().insert(Transaction(-30.0, "EUR", "Jars", null, now, now, now, "t2"))
        // The month's last day counts to its last second
        val late = java.util.Calendar.getInstance().apply {
            set(java.util.Calendar.DATE, getActualMaximum(java.util.Calendar.DATE))
            set(java.util.Calendar.HOUR_OF_DAY, 23); set(java.util.Calendar.MINUTE, 59); set(java.util.Calendar.SECOND, 59)
        }.time
        db.transactionDao().insert(Transaction(5.0, "EUR", "Wax sale", null, late, late, late, "t3"))
        val money = Robolectric.buildActivity(TransactionsActivity::class.java,
            TransactionsIntents.createTransactionsIntent(app)).setup().get()
        // Worked totals: income 100 + 5 = 105, expenses 30, balance 105 - 30 = 75; the test waits
        // for the balance first because it needs all three rows loaded.
        waitUntil { texts(money.window.decorView).contains(PercentFormatter.format(75.0, "EUR")) }
        val shown = texts(money.window.decorView)
        assertTrue(PercentFormatter.format(105.0, "EUR") in shown)
        assertTrue(PercentFormatter.format(30.0, "EUR") in shown)
    }

    @Test
    fun anIncomeAndAnExpenseAddedOnTheirPagesShowInTheirLists() {
        val money = Robolectric.buildActivity(TransactionsActivity::class.java,
            TransactionsIntents.createTransactionsIntent(app)).setup().visible().get()
        val pager = money.findViewById<ViewPager2>(R.id.tabs_pager_view)
        // Page 2 lists income, page 1 expenses; each page's add button opens the form for its kind.
        for ((page, name) in listOf(2 to "Honey sale", 1 to "Jars")) {
            // Without smooth scrolling the page switches at once.
            pager.setCurrentItem(page, false)
            shadowOf(Looper.getMainLooper()).idle()
            val list = money.supportFragmentManager.fragments.filterIsInstance<TransactionListFragment>()
                .single { it.isResumed && it.arguments!!.getBoolean("income") == (page == 2) }
            CalendarBinding.bind(list.requireView()).floatingActionButton.performClick()
            val toForm = shadowOf(money).nextStartedActivityForResult
            val form = Robolectric.buildActivity(NewTransactionActivity::class.java, toForm.intent).setup().get()
            type(form, R.id.transaction_option_four, name)
            type(form, R.id.transaction_option_five, "20")
            shadowOf(form).clickMenuItem(R.id.actionSave)
            // The form's result is passed back to the list activity by hand, because the two
            // activities were built separately.
            shadowOf(money).receiveResult(toForm.intent, shadowOf(form).resultCode, shadowOf(form).resultIntent)
            waitUntil { name in texts(list.requireView()) }
        }
        // The expense page, shown last, lists no income.
        val expenses = money.supportFragmentManager.fragments.filterIsInstance<TransactionListFragment>().single { it.isResumed }
        assertFalse("Honey sale" in texts(expenses.requireView()))
        // The sorted values are -20.0 for the expense saved from page 1 and 20.0 for the income
        // saved from page 2, so the page alone decides the sign of the typed "20".
        assertEquals(listOf(-20.0, 20.0), db.transactionDao().getAll().map { it.value }.sorted())
    }
}
