/*
 * Drives the store screens through Compose under Robolectric as a freshly signed-in user. After
 * each step it checks three places: what the screen shows, what the local database holds and what
 * the server returns for the user's token. The @Before method signs a unique email in, runs
 * pending work and launches the store activity from its intent factory, so every test starts on an
 * empty store list. The helpers wait for a text before tapping it, because the screens render
 * asynchronously. Then runQueued lets the upload that a save queued actually run, and a fetch with
 * the token confirms the change arrived.
 */
package com.supersonic.evvaria.activities

import android.os.Looper
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkQuery
import androidx.work.testing.WorkManagerTestInitHelper
import app.enums.FeedingUnit
import app.enums.ProductCategory
import app.enums.ProductStatus
import app.intents.StoreIntents
import com.supersonic.evvaria.R
import com.supersonic.evvaria.TestBeeAppliaction
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The store screens, opened by their intent factory as a signed-in user: stores and their products, stored and uploaded. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h900dp")  // a phone's height, so the product form's submit button shows
class StoreScreensTest {
    /**
     * The rule creates no activity of its own; ActivityScenario launches it in signIn, and the
     * rule finds that activity's Compose content.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    private val app = ApplicationProvider.getApplicationContext<TestBeeAppliaction>()
    /**
     * A getter, so every use reads app.database at the moment of the call.
     */
    private val db get() = app.database
    /**
     * The since-time handed to every fetch; the assertions expect a fetch from it to return all of
     * the user's records.
     */
    private val past = "Thu, 01 Jan 1970 00:00:00 GMT"
    private lateinit var token: String

    @Before
    fun signIn() {
        // nanoTime makes each test's account new, so stores from another test never show up on the
        // server for this token.
        val email = "stores${System.nanoTime()}@example.com"
        token = app.signIn(email)
        // Runs before the screen exists, so the work it handles is not counted as one of the
        // screen's uploads.
        app.runWorkNow()
        ActivityScenario.launch<StoreActivity>(StoreIntents.createStoreIntent(app))
    }

    private fun text(id: Int) = app.getString(id)

    /** The screen's one button with an icon that names nothing: the add button of a list, the menu of a form. */
    private val unlabelledButton = hasClickAction() and SemanticsMatcher.keyNotDefined(SemanticsProperties.Text) and
        SemanticsMatcher.keyNotDefined(SemanticsProperties.ContentDescription)

    /**
     * Counts every match instead of demanding one, so a text shown twice still ends the wait;
     * waitUntil throws after 10,000 ms if nothing matches.
     */
    private fun waitFor(text: String) = compose.waitUntil(10_000) {
        compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()
    }

    /**
     * waitFor accepts a text shown twice, but onNodeWithText needs a single match and fails here
     * in that case.
     */
    private fun tap(text: String) {
        waitFor(text)
        compose.onNodeWithText(text).performClick()
    }

    /** Waits for the screen's upload to be queued, lets every queued upload run once; the states they ended in. */
    private fun runQueued(): List<WorkInfo.State> {
        val workManager = WorkManager.getInstance(app)
        // One deadline covers both loops below, so the whole call gives up about 30 s after it
        // starts.
        val end = System.currentTimeMillis() + 30_000
        var queued = emptyList<WorkInfo>()
        // Polls until the save has queued at least one upload. If the deadline passes first,
        // queued stays empty and the method returns an empty list, which fails the callers'
        // comparison with a single SUCCEEDED.
        while (queued.isEmpty() && System.currentTimeMillis() < end) {
            queued = workManager.getWorkInfos(WorkQuery.fromStates(WorkInfo.State.ENQUEUED)).get()
            Thread.sleep(20)
        }
        // Enqueued work in the test WorkManager waits until its constraints are declared met;
        // without this it would stay ENQUEUED forever.
        queued.forEach { WorkManagerTestInitHelper.getTestDriver(app)!!.setAllConstraintsMet(it.id) }
        // isFinished covers SUCCEEDED, FAILED and CANCELLED, so a failed upload ends the loop and
        // shows up in the returned states instead of timing out.
        while (queued.any { !workManager.getWorkInfoById(it.id).get()!!.state.isFinished }) {
            check(System.currentTimeMillis() < end) { "timed out" }
            // Runs the tasks posted to the main thread so far, so any step of the work that hops
            // back to the main thread can complete.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return queued.map { workManager.getWorkInfoById(it.id).get()!!.state }
    }

    @Test
    fun aStoreIsAddedEditedAndDeleted() {
        waitFor(text(R.string.store_list_empty_content))
        // On the empty store list, the add button is the only node the matcher can match.
        compose.onNode(unlabelledButton).performClick()

        // An empty name is refused with its message
        tap(text(R.string.submit))
        waitFor(text(R.string.required))
        assertEquals(emptyList<Any>(), db.storeDao().getAll())

        compose.onNodeWithText(text(R.string.name)).performTextInput("Honey shop")
        compose.onNodeWithText(text(R.string.submit)).performClick()
        waitFor("Honey shop")
        // single() also asserts that exactly one active store exists after the save.
        val store = db.storeDao().getActive().single()
        // Comparing with a one-element list pins the save to exactly one upload.
        assertEquals(listOf(WorkInfo.State.SUCCEEDED), runQueued())
        assertEquals(listOf("Honey shop"), app.repository.fetchStores(token, past).blockingFirst().map { it.name })

        // The store opens its products; its menu leads to the store's form
        tap("Honey shop")
        waitFor(text(R.string.product_list_empty_product_list))
        compose.onNodeWithContentDescription("Menu").performClick()
        // The entry labelled R.string.no_products in this menu opens the store's form.
        tap(text(R.string.no_products))
        waitFor(text(R.string.store_edit_title))
        // Waits until the form has loaded the stored name, so the clearance below acts on the
        // filled field.
        waitFor("Honey shop")
        compose.onNodeWithText("Honey shop").performTextClearance()
        // After clearing, the empty field shows its R.string.name label, which is how the text
        // input finds it.
        compose.onNodeWithText(text(R.string.name)).performTextInput("Wax shop")
        compose.onNodeWithText(text(R.string.submit)).performClick()
        // Polls the stored row itself, because the rename is saved asynchronously after submit.
        compose.waitUntil(10_000) { db.storeDao().getById(store.localId).name == "Wax shop" }
        assertEquals(listOf(WorkInfo.State.SUCCEEDED), runQueued())
        assertEquals(listOf("Wax shop"), app.repository.fetchStores(token, past).blockingFirst().map { it.name })

        // Deleting it from its form marks it deleted and goes back to the empty store list
        compose.onNodeWithContentDescription("Menu").performClick()
        tap(text(R.string.no_products))
        compose.onNodeWithContentDescription(text(R.string.options)).performClick()
        tap(text(R.string.store_remove))
        tap("OK")
        waitFor(text(R.string.store_list_empty_content))
        // The row is kept with a DELETED status instead of being removed, and a successful upload
        // still follows.
        assertEquals(ProductStatus.DELETED, db.storeDao().getById(store.localId).status)
        assertEquals(listOf(WorkInfo.State.SUCCEEDED), runQueued())
    }

    @Test
    fun aProductOfAStoreIsAddedEditedAndDeleted() {
        waitFor(text(R.string.store_list_empty_content))
        compose.onNode(unlabelledButton).performClick()
        waitFor(text(R.string.store_add_title))
        compose.onNodeWithText(text(R.string.name)).performTextInput("Shop")
        tap(text(R.string.submit))
        waitFor("Shop")
        assertEquals(listOf(WorkInfo.State.SUCCEEDED), runQueued())
        tap("Shop")
        waitFor(text(R.string.product_list_empty_product_list))
        // Now on the empty product list, whose add button is again the only unlabelled clickable
        // node.
        compose.onNode(unlabelledButton).performClick()

        // An empty name is refused with its message
        tap(text(R.string.submit))
        // The product form reports an empty name with its own message, different from the store
        // form's.
        waitFor(text(R.string.empty_value_error))
        assertEquals(emptyList<Any>(), db.productDao().getAll())

        // A feed product with its capacity, chosen from the dialogs
        tap(text(R.string.product_category_harvest))
        tap(text(R.string.product_category_feed))
        tap(text(R.string.choose))
        tap(text(R.string.unit_kilogram))
        compose.onNodeWithText(text(R.string.product_name)).performTextInput("Syrup")
        compose.onNodeWithText(text(R.string.capacity)).performTextInput("2.5")
        // The quantity field starts out showing 0. Clearing it keeps that 0 from being combined
        // with the 3 typed next.
        compose.onNodeWithText("0").performTextClearance()
        compose.onNodeWithText(text(R.string.quantity)).performTextInput("3")
        compose.onNodeWithText(text(R.string.price)).performTextInput("12.5")
        tap(text(R.string.submit))
        waitFor("Syrup")
        val product = db.productDao().getAll().single()
        // Checking the fields as one list reports every mismatch at once; storeId must equal the
        // local id of the only active store.
        assertEquals(listOf(ProductCategory.FEED, FeedingUnit.KILOGRAM, 2.5, 3, 12.5, db.storeDao().getActive().single().localId),
            listOf(product.category, product.unit, product.value, product.quantity, product.price, product.storeId))
        assertEquals(listOf(WorkInfo.State.SUCCEEDED), runQueued())
        assertEquals(listOf("Syrup"), app.repository.fetchProducts(token, past).blockingFirst().map { it.name })

        tap("Syrup")
        waitFor(text(R.string.product_edit))
        waitFor("Syrup")
        compose.onNodeWithText("Syrup").performTextClearance()
        compose.onNodeWithText(text(R.string.product_name)).performTextInput("Candy")
        tap(text(R.string.submit))
        waitFor("Candy")
        assertEquals("Candy", db.productDao().getById(product.localId)!!.name)
        assertEquals(listOf(WorkInfo.State.SUCCEEDED), runQueued())
        assertEquals(listOf("Candy"), app.repository.fetchProducts(token, past).blockingFirst().map { it.name })

        // Deleting it from its menu marks it deleted and leaves the store's list
        tap("Candy")
        waitFor(text(R.string.product_edit))
        // On the product form, the unlabelled clickable node is its menu.
        compose.onNode(unlabelledButton).performClick()
        tap(text(R.string.product_menu_product_delete))
        tap("OK")
        waitFor(text(R.string.product_list_empty_product_list))
        assertEquals(ProductStatus.DELETED, db.productDao().getById(product.localId)!!.status)
        assertEquals(listOf(WorkInfo.State.SUCCEEDED), runQueued())
        // The server also keeps the product, now with a DELETED status, rather than dropping it.
        assertEquals(listOf(ProductStatus.DELETED), app.repository.fetchProducts(token, past).blockingFirst().map { it.status })
    }
}
