/*
 * Shows the privacy policy page at Links.privacyLink in a WebView with JavaScript enabled, with a
 * spinner shown until the first page finishes loading. The toolbar's navigation button closes the
 * screen.
 */
package com.ixtevik.libfinances.ui.privacy

import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import com.ixtevik.commons.ixtevik_ktx.exts.hideView
import com.ixtevik.libfinances.databinding.ActivityFinancesPrivacyPolicyBinding
import com.ixtevik.libfinances.helpers.Links

class PrivacyPolicyActivity : AppCompatActivity() {
    private var _binding: ActivityFinancesPrivacyPolicyBinding? = null
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding has to exist before setupToolbar and setupViews, because both of them read
        // it.
        _binding = ActivityFinancesPrivacyPolicyBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar()
        setupViews()
    }

    override fun onDestroy() {
        _binding = null
        super.onDestroy()
    }

    private fun setupToolbar() {
        binding.privacyPolicyToolbar.setNavigationOnClickListener { finish() }
    }

    private fun setupViews() {
        binding.webView.apply {
            webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView, url: String) {
                    super.onPageFinished(view, url)
                    // Hides the spinner on the first finished page; later page loads never show it
                    // again. The page may finish after the screen has closed and cleared its binding.
                    _binding?.progressBar?.hideView()
                }
            }
            settings.apply {
                javaScriptEnabled = true
            }
            // The client is set before loading starts, so the first onPageFinished call reaches
            // it.
            loadUrl(Links.privacyLink)
        }
    }
}
