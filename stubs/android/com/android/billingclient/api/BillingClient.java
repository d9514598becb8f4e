// Stand-in for the Play Billing client (com.android.billingclient:billing), which no registry here
// serves. It sells nothing: it connects, answers that no purchase exists and that no product is on
// sale (so buying is unavailable), and acknowledges what it is asked to. Only a test's own call (reportPurchaseForTests) makes it report a purchase, so the
// app's subscription gate (UserSession, CsvSupport) meets an unpaid user. Java, like the library.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class BillingClient {
    /** Purchases a test reported; the stand-in knows of no other. */
    private static final List<Purchase> reported = new ArrayList<>();

    /** The purchase listeners of the clients built; a purchase a test reports reaches them. */
    private static final List<PurchasesUpdatedListener> listeners = new ArrayList<>();

    private final Handler main = new Handler(Looper.getMainLooper());

    private BillingClient() {
    }

    public interface BillingResponseCode {
        int OK = 0;
        int SERVICE_DISCONNECTED = -1;
        int FEATURE_NOT_SUPPORTED = -2;
        int BILLING_UNAVAILABLE = 3;
        int ITEM_ALREADY_OWNED = 7;
    }

    public interface ProductType {
        String SUBS = "subs";
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    /** Tests only: the clients' listeners get this purchase, and the next purchase queries report it too. */
    public static void reportPurchaseForTests(Purchase purchase) {
        reported.add(purchase);
        List<Purchase> update = new ArrayList<>();
        update.add(purchase);
        for (PurchasesUpdatedListener listener : new ArrayList<>(listeners)) {
            new Handler(Looper.getMainLooper()).post(() ->
                    listener.onPurchasesUpdated(BillingResult.of(BillingResponseCode.OK), update));
        }
    }

    /**
     * Always reports an OK setup on the main looper and never calls onBillingServiceDisconnected.
     * The library instead binds to the Play Billing service and reports the real outcome.
     */
    public void startConnection(BillingClientStateListener listener) {
        main.post(() -> listener.onBillingSetupFinished(BillingResult.of(BillingResponseCode.OK)));
    }

    /**
     * productType is ignored here: the purchases a test reported come back for any type, unlike in
     * the library.
     */
    public void queryPurchasesAsync(String productType, PurchasesResponseListener listener) {
        List<Purchase> purchases = new ArrayList<>(reported);
        main.post(() -> listener.onQueryPurchasesResponse(BillingResult.of(BillingResponseCode.OK), purchases));
    }

    /** No product is on sale: every query answers OK with no details, as Play does for an unknown SKU. */
    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener listener) {
        main.post(() -> listener.onSkuDetailsResponse(BillingResult.of(BillingResponseCode.OK), new ArrayList<>()));
    }

    /** No purchase flow runs: buying is unavailable. */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        return BillingResult.of(BillingResponseCode.BILLING_UNAVAILABLE);
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener) {
        for (Purchase purchase : reported) {
            if (purchase.getPurchaseToken().equals(params.getPurchaseToken())) {
                purchase.acknowledged = true;
            }
        }
        main.post(() -> listener.onAcknowledgePurchaseResponse(BillingResult.of(BillingResponseCode.OK)));
    }

    public static final class Builder {
        private Builder() {
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            // No purchase flow runs here: only a purchase a test reports reaches the listener.
            listeners.add(listener);
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        /**
         * Builds even without a listener or enablePendingPurchases, where the library's build
         * throws.
         */
        public BillingClient build() {
            return new BillingClient();
        }
    }
}
