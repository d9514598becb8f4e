// Stand-in for the Play Billing client (com.android.billingclient:billing), which no registry here
// serves. It sells nothing: it connects, answers that no purchase exists, and acknowledges what it
// is asked to. Only a test's own call (reportPurchaseForTests) makes it report a purchase, so the
// app's subscription gate (UserSession, CsvSupport) meets an unpaid user. Java, like the library.
package com.android.billingclient.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class BillingClient {
    /** Purchases a test reported; the stand-in knows of no other. */
    private static final List<Purchase> reported = new ArrayList<>();

    private final Handler main = new Handler(Looper.getMainLooper());

    private BillingClient() {
    }

    public interface BillingResponseCode {
        int OK = 0;
    }

    public interface ProductType {
        String SUBS = "subs";
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    /** Tests only: the next purchase queries report this purchase too. */
    public static void reportPurchaseForTests(Purchase purchase) {
        reported.add(purchase);
    }

    public void startConnection(BillingClientStateListener listener) {
        main.post(() -> listener.onBillingSetupFinished(BillingResult.of(BillingResponseCode.OK)));
    }

    public void queryPurchasesAsync(String productType, PurchasesResponseListener listener) {
        List<Purchase> purchases = new ArrayList<>(reported);
        main.post(() -> listener.onQueryPurchasesResponse(BillingResult.of(BillingResponseCode.OK), purchases));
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
            // No purchase flow runs here, so no purchase update ever arrives.
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            return new BillingClient();
        }
    }
}
