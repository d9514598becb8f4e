/*
 * Sells a yearly subscription through Google Play Billing and hands completed purchases to the
 * injected payment presenter. onCreate attaches the presenter, wires the plans and buy buttons and
 * starts the billing connection. Once connected, it queries the product details for the single
 * subscription SKU, keeps them in skuDetails and shows the price in the footer. The buy button
 * launches the Play flow, and its result arrives in onPurchasesUpdated, which stores the matching
 * Purchase and sends a PlayPurchase to the presenter. onScanComplete acknowledges the purchase and
 * closes the screen after a snackbar, while showError offers a retry that resends the stored
 * PlayPurchase.
 */
package com.supersonic.evvaria.activities

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.view.View
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.google.android.material.snackbar.Snackbar
import com.supersonic.evvaria.R
import app.databinding.MaterialButtonBinding
import app.evvaria.dto.PlayPurchase
import logging.Logger
import app.presenter.PaymentPresenter
import app.presenter.ScanViewContract
import android.text.SpannableStringBuilder as SpannableBuilder
import lordavik.ui.ActivityUtils
import app.util.BooleanFormatter
import app.util.ContainerLayoutHelper
import java.util.Locale
import javax.inject.Inject

class PurchasesActivity : PurchasesActivityBase(), ScanViewContract, PurchasesUpdatedListener {

    /**
     * Built in setupBillingClient from onCreate. Every other use runs later, from button clicks or
     * billing callbacks.
     */
    private lateinit var billingClient: BillingClient
    /**
     * Null until the SKU query returns a non-empty list, so a buy click before that does nothing.
     */
    private var skuDetails: SkuDetails? = null
    /**
     * The purchase matching the subscription SKU from the last OK update. onScanComplete reads it
     * to acknowledge it.
     */
    private var purchase: Purchase? = null
    /**
     * What was last sent to presenter.pay, kept so onRetryPurchase can send it again.
     */
    private var purchaseInfo: PlayPurchase? = null

    @Inject
    @JvmField
    var presenter: PaymentPresenter? = null

    private lateinit var binding: MaterialButtonBinding

    /**
     * Picks the plans page by the default locale's country: country "PL" gets one page and every
     * other country gets the English one.
     */
    private val plansUrl: Uri
        get() = Uri.parse(if (Locale.getDefault().country == "PL") "https://apiary-app.example/plans.html" else "https://apiary-app.example/en/plans.html")

    /**
     * Inserts the price into the plan_price string, then passes the whole text, the price
     * substring and a factor of 2.0f to BooleanFormatter.scaleText.
     */
    private fun formatPrice(price: String): Spannable {
        val wholeText = getString(R.string.plan_price, price)
        return BooleanFormatter.scaleText(
                SpannableBuilder().append(wholeText),
                price,
                2.0f)
    }

    private fun setupBillingClient() {
        billingClient = BillingClient.newBuilder(this)
                .setListener(this)
                .enablePendingPurchases()
                .build()

        // The connection is asynchronous. The SKU query runs only inside the setup callback, and
        // only when the response code is OK.
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    val skuList: MutableList<String> = ArrayList()
                    val params = SkuDetailsParams.newBuilder()
                    skuList.add("evvaria_standard_year")
                    // Queries one SKU of type "subs", and its details feed showProductDetails.
                    params.setSkusList(skuList).setType("subs")
                    billingClient.querySkuDetailsAsync(params.build()) { responseCode, skuDetailsList ->
                        if (responseCode.responseCode == BillingClient.BillingResponseCode.OK) {
                            println("querySkuDetailsAsync, responseCode: $responseCode")

                            // A null list skips showProductDetails, while an empty list reaches
                            // its not-available message.
                            skuDetailsList?.let { showProductDetails(it) }
                        } else {
                            println("Can't querySkuDetailsAsync, responseCode: $responseCode")
                        }
                    }
                } else if (billingResult.responseCode == BillingClient.BillingResponseCode.BILLING_UNAVAILABLE || billingResult.responseCode == BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED || billingResult.responseCode == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
                    // For billing unavailable, feature not supported or already owned, the
                    // subscription web page opens in a browser instead of the in-app flow. Other
                    // setup codes do nothing.
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://apiary-app.example/subscription.html")))
                }
            }

            override fun onBillingServiceDisconnected() {

            }
        })
    }

    private fun showProductDetails(skuDetailsList: List<SkuDetails>) {
        if (skuDetailsList.isNotEmpty()) {
            // Only the first entry is used, since the query asked for one SKU.
            skuDetails = skuDetailsList[0]
            binding.footerText.text = formatPrice(skuDetails!!.price)
        } else {
            ContainerLayoutHelper.SnackbarHelper.showMessage(binding.root, "Product not available")
        }
    }

    private fun onPlansClick(view: View) {
        startActivity(Intent(Intent.ACTION_VIEW, plansUrl))
    }

    private fun onBuyClick(view: View) {
        // Runs only after product details have loaded. The presenter's payment reference is passed
        // to Play as the account id for this purchase.
        skuDetails?.let {
            val flowParams = BillingFlowParams.newBuilder()
                    .setObfuscatedAccountId(presenter!!.getPaymentReference())
                    .setSkuDetails(skuDetails!!)
                    .build()
            // The returned result only says whether the flow could start. The purchase outcome
            // arrives later in onPurchasesUpdated.
            val result: BillingResult = billingClient.launchBillingFlow(this, flowParams)
            val responseCode = result.responseCode
            val message = result.debugMessage

            if (responseCode == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
                ContainerLayoutHelper.SnackbarHelper.showMessage(binding.root, "")
            }

            Logger.debug("launchBillingFlow: BillingResponse $responseCode $message")
        }
    }

    private fun onAcknowledgeResponse(billingResult: BillingResult) {
        Logger.debug("Sub acknowledge response: " + billingResult.responseCode)
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            Logger.debug("Sub acknowledge")
        }
    }

    override fun showError(err: Throwable) {
        ContainerLayoutHelper.SnackbarHelper.showSnackbarWithAction(binding.root,
                getString(R.string.error_purchase_ack),
                getString(R.string.retry),
                { view: View -> onRetryPurchase(view) }, Snackbar.LENGTH_LONG)
    }

    private fun onRetryPurchase(view: View) {
        // Sends the same PlayPurchase again. With no stored purchase, the snackbar action does
        // nothing.
        purchaseInfo?.let { presenter?.pay(it) }
    }

    override fun showLoading() {
        ActivityUtils.hideLoader()
    }

    override fun hideLoading() {
        ActivityUtils.showLoaderForAppCompat(this)
    }

    override fun onScanComplete() {
        // acknowledge the purchased subscription if that hasn't happened yet
        purchase?.let {
            // Only purchases that are purchased and not yet acknowledged get acknowledged. The
            // result is only logged in onAcknowledgeResponse.
            if (it.purchaseState == Purchase.PurchaseState.PURCHASED) {
                if (!it.isAcknowledged) {
                    val acknowledgeParams =
                            AcknowledgePurchaseParams.newBuilder()
                                    .setPurchaseToken(it.purchaseToken)
                                    .build()
                    billingClient.acknowledgePurchase(acknowledgeParams) { result ->
                        onAcknowledgeResponse(result)
                    }
                }
            }
        }

        // The screen finishes when this snackbar is dismissed, whatever the dismiss event.
        ContainerLayoutHelper.SnackbarHelper.showSnackbar(binding.root, getString(R.string.payment_received), true,
                object : Snackbar.Callback() {
                    override fun onDismissed(snackbar: Snackbar?, event: Int) {
                        super.onDismissed(snackbar, event)
                        finish()
                    }
                }
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = MaterialButtonBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.headerItem.toolbar)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(false)

        presenter?.attachView(this)

        binding.button.setOnClickListener { view ->
            onPlansClick(view)
        }

        // Called after attachView so the presenter is in place for onBuyClick and the billing
        // callbacks.
        setupBillingClient()

        binding.materialButton.setOnClickListener { view ->
            onBuyClick(view)
        }
    }

    override fun onPurchasesUpdated(result: BillingResult, skuDetailsList: List<Purchase>?) {
        val responseCode = result.responseCode
        when (responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                Logger.log("Yupii $result.debugMessage")
                // Keeps the first purchase whose SKUs include the subscription. A null or
                // non-matching list leaves purchase null, and nothing is paid.
                purchase = skuDetailsList
                        ?.filter { it -> it.skus
                                .contains("evvaria_standard_year")
                             }
                        ?.firstOrNull()

                // Only a purchase in state 1 is turned into a PlayPurchase. Other states are
                // stored in purchase but not sent.
                if (purchase?.purchaseState == 1) {
                    // Built from the purchase token, the package name, the subscription SKU, true
                    // and "google".
                    purchaseInfo = PlayPurchase(
                            purchase!!.purchaseToken,
                            purchase!!.packageName,
                            purchase!!.skus.first{
                                it == "evvaria_standard_year"
                            },
                            true,
                            "google"
                    )
                    presenter?.pay(purchaseInfo!!)
                }
            }
            // A disconnected service shows the canceled-purchase message.
            BillingClient.BillingResponseCode.SERVICE_DISCONNECTED -> {
                ContainerLayoutHelper.SnackbarHelper.showMessage(binding.root, getString(R.string.user_canceled_purchase))
            }
            // Already-owned results and all other codes are only logged.
            BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> {
                Logger.log("$result.debugMessage")
            }
            else -> {
                Logger.log(result.debugMessage)
            }
        }
    }

}
