package com.garbetec.irinterstitial.services

import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails

interface ProductsListListener {
    fun onProductList(list: List<SkuDetails>?)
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
