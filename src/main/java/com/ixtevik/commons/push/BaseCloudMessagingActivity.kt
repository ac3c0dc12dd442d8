/*
 * Entry activity for tapped push notifications. It reads the "app" or "link" string extra that
 * CloudMessaging put in its intent and opens that URL in a viewing app. It then either closes
 * itself or hands off to the subclass's splash screen. An "app" extra takes priority when both are
 * present.
 */
package com.ixtevik.commons.push

import android.content.Intent
import android.net.Uri
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

abstract class BaseCloudMessagingActivity : AppCompatActivity() {

    private val isNoticiaLink by lazy {
        pushNoticiaLink != null
    }

    private val isIndicacaoLink by lazy {
        pushIndicacaoLink != null
    }
    private val pushNoticiaLink by lazy {
        intent.getStringExtra("link")
    }
    private val pushIndicacaoLink by lazy {
        intent.getStringExtra("app")
    }

    abstract fun openSplashScreen()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        when {
            // An "app" link finishes without calling openSplashScreen, so none of the host app's
            // screens is shown.
            isIndicacaoLink -> {
                pushIndicacaoLink?.let(::resolveActivity)
                finish()
            }
            isNoticiaLink -> {
                pushNoticiaLink?.let(::resolveActivity)
                openSplashScreen()
            }
            else -> openSplashScreen()
        }
    }


    fun resolveActivity(url: String) {

        var verifiedUrl = url
        val intent = Intent(Intent.ACTION_VIEW)
        println("push - url $verifiedUrl")
        if (!checkIfUrlHasProtocol(verifiedUrl)) {
            verifiedUrl = "http://$verifiedUrl"
        }
        println("push - urlVerified $verifiedUrl")
        intent.data = Uri.parse(verifiedUrl)
        // Nothing starts when no installed app can handle the URI.
        if (intent.resolveActivity(packageManager) != null) {
            startActivity(intent)
        }
    }

    private fun checkIfUrlHasProtocol(url: String) : Boolean {
        return url.startsWith("https://") || url.startsWith("http://")
    }
}
