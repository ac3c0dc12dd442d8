/*
 * Converts billing-library purchases into IRPurchase records, one for each purchase, in the same
 * order.
 */
package com.garbetec.irinterstitial.extensions

import com.android.billingclient.api.Purchase
import com.garbetec.irinterstitial.dto.IRPurchase

fun List<Purchase>.toIRPurchaseList() : List<IRPurchase> {
    val list = mutableListOf<IRPurchase>()

    // Each record keeps only the purchase's first sku, and first() throws if a purchase has no
    // skus.
    this.forEach { purchase ->
        list.add(
            IRPurchase(
                purchaseToken = purchase.purchaseToken,
                orderId = purchase.orderId,
                sku = purchase.skus.first())
            )
    }
    return list
}
