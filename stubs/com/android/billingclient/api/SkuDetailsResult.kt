// Stand-in for Play Billing KTX's SkuDetailsResult (billing-ktx 4.0.0, not served here): what
// the suspend querySkuDetails returns.
package com.android.billingclient.api

data class SkuDetailsResult(
    val billingResult: BillingResult,
    val skuDetailsList: List<SkuDetails>?
)
