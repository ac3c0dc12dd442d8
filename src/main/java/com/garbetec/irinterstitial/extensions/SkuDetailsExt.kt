package com.garbetec.irinterstitial.extensions

import com.android.billingclient.api.SkuDetails
import com.garbetec.irinterstitial.dto.IRSkuDetails

/**
 * Returns a new list in input order; empty input gives an empty list.
 */
fun List<SkuDetails>.toIRSkuDetailsList(): List<IRSkuDetails> = mutableListOf<IRSkuDetails>()
    .apply {
        // Iterate the receiver list, not the list being built
        this@toIRSkuDetailsList.forEach { skuDetails ->
            add(IRSkuDetails(price = skuDetails.price, sku = skuDetails.sku))
        }
    }
