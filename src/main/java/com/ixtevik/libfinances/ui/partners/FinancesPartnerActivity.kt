/*
 * Opens a partner page in a WebView whose address comes from the launching intent. onCreate
 * inflates the layout, tints the toolbar's navigation icon, reads the URL and name extras, and
 * then sets up the web view before the app bar. While a page loads, only a progress view is
 * visible. PartnerWebViewClient switches to the web view and puts the page title in the toolbar
 * once loading finishes. Without a URL, the activity shows a toast and goes back.
 */
package com.ixtevik.libfinances.ui.partners

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.TypedValue
import android.view.MenuItem
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import com.ixtevik.libfinances.R
import com.ixtevik.libfinances.databinding.ActivityFinancesPartnerBinding

class FinancesPartnerActivity : AppCompatActivity() {

    private lateinit var binding: ActivityFinancesPartnerBinding

    private var url: String? = null
    private var name: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityFinancesPartnerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Tints only when the layout's toolbar already has a navigation icon; a null icon is
        // skipped.
        binding.toolbar.navigationIcon?.let {
            setColorOnBackgroundTint(it)
        }

        url = intent.getStringExtra(PARTNER_URL_KEY)
        name = intent.getStringExtra(PARTNER_NAME_KEY)

        setupViews()
    }

    /**
     * The Up arrow acts like Back, and the call still falls through to the default handling, whose
     * result is returned.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
            }
        }

        return super.onOptionsItemSelected(item)
    }


    private fun setupViews() {
        setupWebView()
        setupAppBar()
    }

    private fun setupAppBar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Left blank until PartnerWebViewClient sets it from the loaded page.
        supportActionBar?.title = ""
    }

    private fun setupWebView() {
        binding.partnerWebView.apply {
            settings.javaScriptEnabled = true
            // An inner client, so it can reach this activity's views and action bar when page
            // events arrive.
            webViewClient = PartnerWebViewClient()
        }
        loadPage()
    }

    private fun loadPage() {
        if (url != null) {
            showProgress()
            binding.partnerWebView.loadUrl(url!!)
        } else {
            Toast.makeText(
                this,
                R.string.activity_partner_could_not_redirect,
                Toast.LENGTH_LONG
            ).show()
            onBackPressed()
        }
    }

    private fun showProgress() {
        binding.partnerProgress.visibility = View.VISIBLE
        binding.partnerWebView.visibility = View.GONE
    }

    private fun showWebView() {
        binding.partnerProgress.visibility = View.GONE
        binding.partnerWebView.visibility = View.VISIBLE
    }

    /**
     * Resolves colorOnBackground from the current theme and draws it over the drawable with
     * SRC_ATOP, so the icon keeps its shape and alpha but takes that color.
     */
    private fun setColorOnBackgroundTint(drawable: Drawable) {
        val outValue = TypedValue()
        theme.resolveAttribute(R.attr.colorOnBackground, outValue, true)

        drawable.colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
            outValue.data,
            BlendModeCompat.SRC_ATOP
        )
    }

    private inner class PartnerWebViewClient : WebViewClient() {
        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)

            // Shows the page's own title; a null view sets a null title.
            supportActionBar?.title = view?.title
            showWebView()
        }
    }

    companion object {
        /**
         * Extra keys that callers must use when building the intent for this activity.
         */
        const val PARTNER_URL_KEY = "partner_key"
        const val PARTNER_NAME_KEY = "partner_name"
    }
}
