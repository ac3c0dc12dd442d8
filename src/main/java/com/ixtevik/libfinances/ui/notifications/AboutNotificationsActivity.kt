/*
 * Shows a screen explaining notifications, with a toolbar whose back arrow closes it and a button
 * that opens the system's app-details settings page for this app. The binding is inflated in
 * onCreate before setupToolbar and setupViews read it, and cleared in onDestroy.
 */
package com.ixtevik.libfinances.ui.notifications

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.text.Html
import androidx.appcompat.app.AppCompatActivity
import com.ixtevik.libfinances.R
import com.ixtevik.libfinances.databinding.ActivityAboutNotificationsBinding

class AboutNotificationsActivity : AppCompatActivity() {
    private var _binding: ActivityAboutNotificationsBinding? = null
    /**
     * Throws if read before onCreate inflates the binding or after onDestroy clears it.
     */
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = ActivityAboutNotificationsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar()
        setupViews()
    }

    private fun setupToolbar() {
        // Setup Toolbar as ActionBar
        setSupportActionBar(binding.toolbar)
        supportActionBar?.title = ""
        binding.toolbar.setNavigationOnClickListener { finish() }
    }

    /**
     * Every occurrence of the placeholder in the description string is replaced with the app name
     * before the HTML is parsed into styled text.
     */
    private fun setupViews() {
        // Setup description
        binding.description.text = Html.fromHtml(
            getString(R.string.finances_about_notifications_description)
                .replace("FINANCES_APP_NAME".toRegex(), getString(R.string.finances_app_name)),
        )

        // Set on click listener on Go to Settings Button
        binding.goToSettings.setOnClickListener {
            try {
                val intent = Intent()
                intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                // A package-scheme URI carrying this app's package name makes the settings screen
                // open on this app's own details page.
                val uri = Uri.fromParts("package", this@AboutNotificationsActivity.applicationContext.packageName, null)
                intent.data = uri
                this@AboutNotificationsActivity.startActivity(intent)
            } catch (e: Exception) {
                // If starting settings fails, the error is only printed and the user stays on this
                // screen.
                e.printStackTrace()
            }
        }
    }

    override fun onDestroy() {
        _binding = null
        super.onDestroy()
    }
}
