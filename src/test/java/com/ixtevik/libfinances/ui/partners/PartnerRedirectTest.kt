/*
 * Robolectric tests of the redirect from a partner's details button through
 * RedirectDialogFragment. The redirect ends either in FinancesPartnerActivity's WebView or in a
 * view intent collected in host.outside. The redirect helper sets Firebase Remote Config defaults
 * for the partner's url and in-app flag, clicks the button and waits the dialog out. Other tests
 * show the dialog directly and recreate its activity before the waits, and open the partner page
 * with no url.
 */
package com.ixtevik.libfinances.ui.partners

import android.content.Intent
import android.view.View
import android.webkit.WebView
import androidx.fragment.app.FragmentActivity
import com.callelor.reginaldo.juroscompostos.presentation.legacy.DetailsActivity
import com.callelor.reginaldo.juroscompostos.start.AppHost
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.ixtevik.libfinances.R
import com.ixtevik.libfinances.helpers.FinancesRemote
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class PartnerRedirectTest {

    @get:Rule
    val host = AppHost()

    /** Opens a partner whose remote values give it [url] and [inApp], clicks its button and waits the dialog out. */
    private fun redirect(partnerId: String, key: String, url: String, inApp: Boolean) {
        host.start(host.intentFor("DetailsActivity", mapOf("partnerId" to partnerId)))
        // The defaults are set after the details screen starts and before its button is clicked;
        // each url value is JSON text holding url and isDynamicLink, and the in-app value is a
        // plain boolean.
        Firebase.remoteConfig.setDefaultsAsync(FinancesRemote.getDefaults() + mapOf(
            "${key}_url" to """{"url":"$url","isDynamicLink":false}""",
            "${key}_redirect_in_app" to inApp,
        ))
        host.run(100)
        host.top!!.findViewById<View>(R.id.detailsButton).performClick()
        host.run(500)
        // The dialog's first wait is a java.util.Timer, on the wall clock; the second is on the app's clock.
        Thread.sleep(2300)
        host.run(1500)
    }

    @Test
    fun inAppTheDialogOpensThePartnerPageInTheWebView() {
        redirect("creditas", "emprestimo_creditas", "creditas.example/oferta", inApp = true)

        val partner = host.top as FinancesPartnerActivity
        assertEquals("http://creditas.example/oferta", shadowOf(partner.findViewById<WebView>(R.id.partnerWebView)).lastLoadedUrl)
        assertTrue(host.outside.isEmpty())
    }

    @Test
    fun otherwiseTheDialogLaunchesTheUrlOutside() {
        redirect("toro", "investimentos_toro", "https://toro.example/", inApp = false)

        // With inApp false the details screen stays on top, and exactly one ACTION_VIEW intent
        // carries the url unchanged.
        assertTrue(host.top is DetailsActivity)
        val launched = host.outside.single()
        assertEquals(Intent.ACTION_VIEW, launched.action)
        assertEquals("https://toro.example/", launched.dataString)
    }

    @Test
    fun theDialogRebuiltAfterARotationStillRedirects() {
        // shown on the activity's own manager, which keeps it across the rotation
        val details = host.start(host.intentFor("DetailsActivity", mapOf("partnerId" to "toro"))) as FragmentActivity
        RedirectDialogFragment.Builder().setUrl("https://toro.example/").setName("Toro").build()
            .show(details.supportFragmentManager, "dialog_fragment_redirect")
        host.run(500)
        details.recreate()
        host.run(500)
        Thread.sleep(2300)
        host.run(1500)

        // A null toast text means no toast appeared at all across the rebuild, and the single
        // outside intent shows the rebuilt dialog redirected exactly once.
        assertEquals(null, ShadowToast.getTextOfLatestToast())
        assertEquals("https://toro.example/", host.outside.single().dataString)
    }

    @Test
    fun thePartnerPageWithoutAUrlSaysSoAndCloses() {
        host.start(host.intentFor(FinancesPartnerActivity::class.java.name))

        // A null top means the partner page finished itself at once; the toast text gives the
        // reason.
        assertEquals(null, host.top)
        assertEquals("Não foi possível abrir a página do parceiro.", ShadowToast.getTextOfLatestToast())
    }
}
