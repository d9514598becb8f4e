/*
 * Follows an unpaid user from the apiary limit on the dashboard to the subscription screen. It
 * checks that no product can be bought and that a purchase reported from outside is not
 * acknowledged and grants nothing. The screens are built with Robolectric, and their asynchronous
 * results are awaited through the shared waitUntil helper and the text of the Material snackbar.
 */
package com.supersonic.evvaria.activities

import android.view.View
import android.widget.TextView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ApplicationProvider
import app.databinding.CoordinatorBinding
import app.enums.ApiaryStatus
import app.fragments.ApiaryListFragment
import app.intents.DashboardIntents
import app.util.UserSession
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.supersonic.evvaria.R
import com.supersonic.evvaria.TestBeeAppliaction
import com.supersonic.evvaria.waitUntil
import com.supersonic.evvaria.mvp.model.Apiary
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.Date

/** The subscription screen, reached from the apiary limit: buying is unavailable and nothing grants a subscription. */
@RunWith(RobolectricTestRunner::class)
class PurchasesTest {
    // The dashboard now opens on the apiary page; the Compose test environment ends the endless
    // loading animation of its first page, which would keep the looper busy.
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * The test application, which provides signIn and the database used to set up the user and the
     * apiary.
     */
    private val app = ApplicationProvider.getApplicationContext<TestBeeAppliaction>()
    private val server = TestBeeAppliaction.standIn

    /** The text of the snackbar shown in [root], or null. */
    private fun snackbar(root: View): String? =
        root.rootView.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text?.toString()

    @Test
    fun theApiaryLimitOpensPurchasesWhereBuyingIsUnavailableAndTheUserStaysUnpaid() {
        // The address is only used to sign in; every check reads the user stored in the database,
        // not this value.
        val email = "buyer@example.com"
        app.signIn(email)
        // Only the fields shown are set; latitude and longitude of 0.0 are placeholders the test
        // never reads.
        app.database.apiaryDao().insert(Apiary(name = "Meadow", location = "Riverside", latitude = 0.0, longitude = 0.0,
            color = "#FFC107", created = Date(), modified = Date(), status = ApiaryStatus.ACTIVE, localId = "meadow"))

        // An unpaid user has one apiary already: adding another opens the purchases screen.
        val dashboard = Robolectric.buildActivity(DashboardActivity::class.java,
            DashboardIntents.createDashboardIntent(app, 1)).setup().get()
        // Switches the dashboard to the page that hosts ApiaryListFragment.
        dashboard.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.bottom_navigation_cloud
        lateinit var list: ApiaryListFragment
        // The fragment is added and loads its apiaries asynchronously. The loop returns false
        // until the fragment exists, and then waits until its title view is GONE before the action
        // button is clicked.
        waitUntil {
            list = dashboard.supportFragmentManager.fragments.filterIsInstance<ApiaryListFragment>().firstOrNull()
                ?: return@waitUntil false
            list.view?.let { CoordinatorBinding.bind(it).titleView.visibility == View.GONE } == true
        }
        // With one apiary already stored for an unpaid user, the add button starts the purchases
        // screen instead of the apiary form.
        CoordinatorBinding.bind(list.requireView()).actionButton.performClick()
        val toPurchases = shadowOf(dashboard).nextStartedActivity
        assertEquals(PurchasesActivity::class.java.name, toPurchases.component!!.className)

        // The billing stand-in offers no product: the screen says so and the buy button does nothing.
        val screen = Robolectric.buildActivity(PurchasesActivity::class.java, toPurchases).setup().get()
        waitUntil { snackbar(screen.window.decorView) == "Product not available" }
        // Each call to nextStartedActivity consumes one queued intent, so this loop empties the
        // queue. The later null check then sees only what the buy button starts.
        while (shadowOf(screen).nextStartedActivity != null) Unit  // the permission request of the base screen
        screen.findViewById<View>(R.id.materialButton).performClick()
        // A null here means the buy button started no activity.
        assertNull(shadowOf(screen).nextStartedActivity)

        // Even a purchase the test itself reports is refused by the server's verification.
        val purchase = Purchase("""{"packageName":"com.supersonic.evvaria","productId":"evvaria_standard_year",
            "purchaseToken":"t1","purchaseState":0,"acknowledged":false}""", "")
        // Hands the purchase to the billing flow as if the store had reported it, so the screen
        // runs its verification and acknowledgement path.
        BillingClient.reportPurchaseForTests(purchase)
        waitUntil { snackbar(screen.window.decorView) == app.getString(R.string.error_purchase_ack) }
        // All three checks together show the refusal left nothing behind: the purchase is not
        // acknowledged, the session is not a subscriber, and the stored user has no purchasedTo
        // date.
        assertFalse(purchase.isAcknowledged)
        assertFalse(UserSession.from(app.database.userDao()).isSubscriber)
        assertNull(app.database.userDao().getUser()!!.purchasedTo)
    }
}
