package com.garbetec.irinterstitial.views

import androidx.appcompat.app.AppCompatActivity
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.garbetec.irinterstitial.init.ConfigUtil
import com.garbetec.irinterstitial.preferences.MainPreference
import com.garbetec.irinterstitial.services.ProductPurchasedListener

/**
 * Base of the screens that sell premium: a purchase of the product that the billing client reports
 * here makes the user premium and is passed on to onProductsPurchased.
 */
open class PurchaseActivity : AppCompatActivity(), PurchasesUpdatedListener, ProductPurchasedListener {

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        if (billingResult.responseCode != BillingResponseCode.OK) return
        val bought = purchases.orEmpty().any {
            it.skus.contains(ConfigUtil.PRODUCT_SKU) && it.purchaseState == Purchase.PurchaseState.PURCHASED
        }
        if (bought) {
            MainPreference.setPremium(this)
            onProductsPurchased()
        }
    }

    override fun onProductsPurchased() {}
}
