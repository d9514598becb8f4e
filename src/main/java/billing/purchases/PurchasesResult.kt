/*
 * Immutable holder pairing a BillingResult with the purchases returned alongside it.
 */
package billing.purchases

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase

data class PurchasesResult(val billingResult: BillingResult, val purchasesList: List<Purchase>)
