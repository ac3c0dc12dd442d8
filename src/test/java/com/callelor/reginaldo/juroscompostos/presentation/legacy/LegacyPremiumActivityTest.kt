/*
 * Opens the legacy premium screen and checks two things: that the terms line reads as asserted,
 * and that its one clickable span sends a single intent out of the app carrying the terms-of-use
 * address.
 */
package com.callelor.reginaldo.juroscompostos.presentation.legacy

import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.TextView
import com.callelor.reginaldo.juroscompostos.R
import com.callelor.reginaldo.juroscompostos.start.AppHost
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LegacyPremiumActivityTest {

    @get:Rule
    val host = AppHost()

    @Test
    fun theTermsLinkOpensTheTermsOfUse() {
        host.start(host.intentFor("LegacyPremiumActivity"))
        val terms = host.view(R.id.termos) as TextView
        assertEquals("Ao continuar, você concorda com os Termos de uso.", terms.text.toString())
        // single() fails the test if the text holds no ClickableSpan or more than one.
        val link = (terms.text as Spanned).getSpans(0, terms.text.length, ClickableSpan::class.java).single()
        link.onClick(terms)
        host.run(300)
        assertEquals("https://finance-app.example/terms-of-use.html", host.outside.single().dataString)
    }
}
