package com.garbetec.irinterstitial.services

import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails

/**
 * The store's products; a screen that shows no price leaves it as it is.
 */
interface ProductsListListener {
    fun onProductList(list: List<SkuDetails>?) {}
}

interface ProductPurchasedListener {
    fun onProductsPurchased()
}

interface ProductPurchasedListListener {
    fun onProductsPurchasedList(purchases: List<Purchase>)
}

interface PurchaseErrorListener {
    fun onError(responseCode: Int)
}

interface PurchaseCanceledListener {
    fun onCanceled()
}
