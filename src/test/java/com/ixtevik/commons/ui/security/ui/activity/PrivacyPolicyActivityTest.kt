/*
 * Starts the commons PrivacyPolicyActivity through the AppHost rule and checks two results of its
 * creation: the action bar title and the address its WebView last loaded, read from the
 * Robolectric shadow.
 */
package com.ixtevik.commons.ui.security.ui.activity

import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import com.callelor.reginaldo.juroscompostos.start.AppHost
import com.ixtevik.commons.ui.R
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PrivacyPolicyActivityTest {

    @get:Rule
    val host = AppHost()

    @Test
    fun opensWithItsTitleAndLoadsThePolicy() {
        val activity = host.start(host.intentFor(PrivacyPolicyActivity::class.java.name)) as AppCompatActivity

        // The !! fails the test outright if the activity has no support action bar.
        assertEquals("Política de Privacidade", activity.supportActionBar!!.title)
        val webView = activity.findViewById<WebView>(R.id.webView)
        assertEquals("https://policy.example/politica-privacidade", shadowOf(webView).lastLoadedUrl)
    }
}
