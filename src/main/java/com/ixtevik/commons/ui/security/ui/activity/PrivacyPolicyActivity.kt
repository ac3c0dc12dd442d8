/*
 * Shows the privacy policy page in a WebView under a toolbar with an up arrow, and hides a
 * progress bar once the page has loaded.
 */
package com.ixtevik.commons.ui.security.ui.activity

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.appcompat.app.AppCompatActivity

import com.ixtevik.commons.ui.R

class PrivacyPolicyActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_privacy_policy)

        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar?.title = "Política de Privacidade"
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        val webView = findViewById<WebView>(R.id.webView)
        // The spinner is hidden from onPageFinished rather than in onCreate, so it stays visible
        // until the page has actually finished loading.
        webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                // dismiss loading after web view completed loading url
                findViewById<View>(R.id.progressBar).visibility = View.GONE
            }
        }
        val webSettings = webView.settings
        // WebView leaves JavaScript off by default, so it is switched on here for the loaded page.
        webSettings.javaScriptEnabled = true
        webView.loadUrl("https://policy.example/politica-privacidade")
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the home (up) item does anything, and it closes this screen. True is returned for
        // every item, so all menu selections count as consumed.
        when (item.itemId) {
            android.R.id.home -> {
                finish()
            }
        }

        return true
    }
}
