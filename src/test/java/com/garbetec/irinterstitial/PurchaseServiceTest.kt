/*
 * Tests the premium state kept by PurchaseService and MainPreference. A purchase list handed to
 * onPurchasesUpdated sets or clears the premium flag that IRAds.isPremium reads. The listener is
 * called for the premium product only. Rewarded days set through MainPreference also count: one
 * day is premium and zero is not.
 */
package com.garbetec.irinterstitial

import androidx.appcompat.app.AppCompatActivity
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.callelor.reginaldo.juroscompostos.start.AppHost
import com.garbetec.irinterstitial.init.IRAds
import com.garbetec.irinterstitial.preferences.MainPreference
import com.garbetec.irinterstitial.services.ProductPurchasedListener
import com.garbetec.irinterstitial.services.PurchaseService
import com.ixtevik.commons.ui.security.ui.activity.PrivacyPolicyActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.lang.ref.WeakReference

@RunWith(RobolectricTestRunner::class)
class PurchaseServiceTest {

    @get:Rule
    val host = AppHost()

    /**
     * Builds a Purchase from Play-style JSON; the token is derived from the sku, so each product
     * gets its own.
     */
    private fun purchase(sku: String, acknowledged: Boolean) = Purchase(
        """{"orderId":"GPA.1","packageName":"com.callelor.reginaldo.juroscompostos","productId":"$sku",""" +
            """"purchaseTime":1,"purchaseState":0,"purchaseToken":"token-$sku","acknowledged":$acknowledged}""",
        "signature"
    )

    @Test
    fun aReportedPurchaseOfTheProductMakesThePremium() {
        // Any started AppCompatActivity serves as the activity the service holds through a
        // WeakReference.
        val activity = host.start(host.intentFor(PrivacyPolicyActivity::class.java.name)) as AppCompatActivity
        assertFalse(IRAds.isPremium(activity))

        var purchased = 0
        val service = PurchaseService(WeakReference(activity))
        service.productPurchasedListener = object : ProductPurchasedListener {
            override fun onProductsPurchased() {
                purchased++
            }
        }
        // what the billing client hands its PurchasesUpdatedListener after a purchase
        service.onPurchasesUpdated(
            BillingResult.newBuilder().setResponseCode(BillingResponseCode.OK).build(),
            mutableListOf(purchase("juros_compostos_premium", acknowledged = false))
        )
        // The run step lets the handling of the update complete before premium is read.
        host.run(500)

        assertTrue(IRAds.isPremium(activity))
        assertEquals(1, purchased)

        // A later update listing only another product turns premium off without calling the
        // listener again, so the count stays at 1.
        service.onPurchasesUpdated(
            BillingResult.newBuilder().setResponseCode(BillingResponseCode.OK).build(),
            mutableListOf(purchase("other_product", acknowledged = true))
        )
        host.run(500)
        assertFalse(IRAds.isPremium(activity))
        assertEquals(1, purchased)
    }

    @Test
    fun rewardedPremiumDaysRunOut() {
        MainPreference.setDaysPremium(host.app, 1)
        assertTrue(IRAds.isPremium(host.app))
        MainPreference.setDaysPremium(host.app, 0)
        assertFalse(IRAds.isPremium(host.app))
    }
}
