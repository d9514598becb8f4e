// Stand-in for the Play Billing client's result (see BillingClient): the response code only.
package com.android.billingclient.api;

public final class BillingResult {
    private final int responseCode;

    private BillingResult(int responseCode) {
        this.responseCode = responseCode;
    }

    static BillingResult of(int responseCode) {
        return new BillingResult(responseCode);
    }

    public int getResponseCode() {
        return responseCode;
    }

    public String getDebugMessage() {
        // The text is fixed here, whereas the library returns Play Billing's own message.
        return responseCode == 0 ? "" : "Billing is unavailable (stand-in)";
    }
}
