/*
 * Billing adapter that keeps an activity and four optional listeners for product lists, successful
 * purchases, errors and cancellations, and registers with the billing library as its
 * purchase-update listener.
 */
package com.callelor.reginaldo.juroscompostos.network.legacy

import android.app.Activity
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.garbetec.irinterstitial.services.ProductPurchasedListener
import com.garbetec.irinterstitial.services.ProductsListListener
import com.garbetec.irinterstitial.services.PurchaseCanceledListener
import com.garbetec.irinterstitial.services.PurchaseErrorListener

class LegacyPurchaseService(
    activity: Activity
) : PurchasesUpdatedListener {

    /**
     * Declared without an initializer and assigned in init from the constructor argument.
     */
    var activity: Activity
    /**
     * All four listeners start as null, and callers set them after construction.
     */
    var productsListListener: ProductsListListener? = null
    var productPurchasedListener: ProductPurchasedListener? = null
    var purchaseErrorListener: PurchaseErrorListener? = null
    var purchaseCanceledListener: PurchaseCanceledListener? = null

    init {
        this.activity = activity
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {}
}
