/*
 * Wraps a callback-based purchase query in a suspending call and combines the callback's two
 * values into one result.
 */
package billing.purchases

import com.android.billingclient.api.BillingClient
import kotlinx.coroutines.CompletableDeferred

// Suspends until the callback-based purchase query delivers its result.
suspend fun queryPurchases(client: BillingClient, productType: String): PurchasesResult {
    // The callback completes this once. await then resumes the caller, or it ends early if the
    // calling coroutine is cancelled.
    val deferred = CompletableDeferred<PurchasesResult>()

    client.queryPurchasesAsync(productType) { billingResult, purchasesList ->
        deferred.complete(PurchasesResult(billingResult, purchasesList))
    }

    return deferred.await()
}
