/*
 * Checks the remove-ads screen reached from the main screen's premium button: its texts and the
 * Mobills route, a purchase reported by the store through the billing broadcast, and a user who is
 * already premium. Premium state is read with IRAds.isPremium. Analytics events are found by
 * logged in Robolectric's captured log under the tag FA. openPremiumFromTheMainScreen signs in
 * anonymously first and fails unless the remove-ads screen ends on top.
 */
package com.callelor.reginaldo.juroscompostos.presentation.premium

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.callelor.reginaldo.juroscompostos.R
import com.callelor.reginaldo.juroscompostos.presentation.main.MainActivity
import com.callelor.reginaldo.juroscompostos.presentation.options.MoreOptionsActivity
import com.callelor.reginaldo.juroscompostos.start.AppHost
import com.garbetec.irinterstitial.init.IRAds
import com.garbetec.irinterstitial.preferences.MainPreference
import com.google.firebase.auth.FirebaseAuth
import com.ixtevik.libfinances.helpers.Links
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class PurchasePremiumActivityTest {

    @get:Rule
    val host = AppHost()

    private fun openPremiumFromTheMainScreen(): Activity {
        FirebaseAuth.getInstance().signInAnonymously()
        host.run(200)
        host.start(host.intentFor(MainActivity::class.java.name))
        host.top!!.findViewById<View>(R.id.mainPremium).performClick()
        host.run()
        return host.top!!.also { assertEquals(PurchasePremiumActivity::class.java, it.javaClass) }
    }

    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    /**
     * Matches "name=", the event and a comma, so PURCHASE would not match a line for
     * PURCHASE_SUCCESSFUL; the default empty param is contained in every message, so it then
     * checks the event alone.
     */
    private fun logged(event: String, param: String = "") =
        ShadowLog.getLogsForTag("FA").any { "name=$event," in it.msg && param in it.msg }

    @Test
    fun theRemoveAdsScreenOffersBothWaysAndInstallMobillsOpensItsLink() {
        val screen = openPremiumFromTheMainScreen()

        assertEquals("Escolha uma das opções abaixo para usar o Juros Compostos sem anúncios.",
            screen.text(com.ixtevik.libfinances.R.id.financesRemoveAdsDescription))
        assertEquals("Compre a versão Premium do Juros Compostos e fique livre dos anúncios para sempre.",
            screen.text(com.ixtevik.libfinances.R.id.cardPremiumAdsTextView))
        assertEquals("Instale o Mobills, o gerenciador financeiro parceiro do Juros Compostos.",
            screen.text(com.ixtevik.libfinances.R.id.cardInstallAdsTextView))
        // the store isn't reachable: no price comes, and the buy button stays as the layout has it
        assertEquals("", screen.text(com.ixtevik.libfinances.R.id.financesRemoveAdsPriceText))
        // With no price loaded, the premium button stays disabled and the user stays free.
        assertFalse(screen.findViewById<View>(com.ixtevik.libfinances.R.id.financesRemoveAdsPremiumButton).isEnabled)
        assertFalse(IRAds.isPremium(screen))

        screen.findViewById<View>(com.ixtevik.libfinances.R.id.financesRemoveAdsMobillsButton).performClick()
        host.run(500)
        // single fails unless exactly one intent left the app.
        assertEquals(Links.mobillsLink, host.outside.single().dataString)
        assertTrue(logged("CHOOSE_PREMIUM_CLICKED", "INSTALL_MOBILLS"))
        // Choosing Mobills leaves the remove-ads screen open.
        assertEquals(screen, host.top)
    }

    @Test
    fun aPurchaseReportedByTheStoreMakesThePremiumClosesTheScreenAndRemovesThePremiumEntries() {
        openPremiumFromTheMainScreen()
        // what Google Play sends the billing client when a purchase completes
        val purchase = """{"orderId":"GPA.1","packageName":"${host.app.packageName}",""" +
            """"productId":"juros_compostos_premium","purchaseTime":1,"purchaseState":0,""" +
            """"purchaseToken":"token-1","acknowledged":false}"""
        // The broadcast carries the response code and parallel lists of purchase data and
        // signatures, one entry each; the purchase names the premium product and this package.
        // PurchaseServiceTest shows that another product id does not make the premium.
        host.app.sendBroadcast(
            Intent("com.android.vending.billing.PURCHASES_UPDATED")
                .putExtra("RESPONSE_CODE", BillingResponseCode.OK)
                .putStringArrayListExtra("INAPP_PURCHASE_DATA_LIST", arrayListOf(purchase))
                .putStringArrayListExtra("INAPP_DATA_SIGNATURE_LIST", arrayListOf("signature"))
        )
        host.run()

        assertTrue(IRAds.isPremium(host.app))
        assertTrue(logged("PURCHASE_SUCCESSFUL"))
        // After the purchase the remove-ads screen has closed and the main screen is back on top;
        // its premium button is INVISIBLE, hidden but still taking its space.
        val main = host.top!!
        assertEquals(MainActivity::class.java, main.javaClass)
        assertEquals(View.INVISIBLE, main.findViewById<View>(R.id.mainPremium).visibility)

        main.findViewById<View>(R.id.mainMoreOptions).performClick()
        host.run()
        assertEquals(MoreOptionsActivity::class.java, host.top!!.javaClass)
        // describe returns a text dump of the screen; titles are searched with their quotes, so
        // only a whole title matches.
        val screen = host.describe()
        assertTrue(screen, "\"Conheça o Mobills\"" in screen && "\"Como funciona\"" in screen)
        assertFalse(screen, "\"Remover anúncios\"" in screen)
    }

    @Test
    fun aPremiumUserNeverStaysOnTheScreen() {
        // With the premium flag set before the start, the screen finishes at once and no activity
        // is left.
        MainPreference.setPremium(host.app)
        host.start(host.intentFor(PurchasePremiumActivity::class.java.name))
        assertNull(host.top)
    }
}
