/*
 * Helpers that start other apps through intents (a URL, this app's store page, a share chooser),
 * load vector drawables with the caller's theme, read the night-mode flag and the app label, and
 * hide the soft keyboard. The Fragment forms pass through to their context or activity, and
 * launchGooglePlay falls back to launchUrl, which swallows a missing handler.
 */
package com.ixtevik.commons.ixtevik_ktx.exts

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.view.inputmethod.InputMethodManager
import androidx.annotation.DrawableRes
import androidx.fragment.app.Fragment
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat

/**
 * Opens the URL with whatever handles it. An empty or malformed URL, or one that nothing handles,
 * opens nothing.
 */
fun Context.launchUrl(url: String) {
    val uri = Uri.parse(url.trim())
    // A trimmed URL without a scheme, such as an empty one or "example.com", parses with a null
    // scheme and opens nothing.
    if (uri.scheme.isNullOrEmpty()) return
    try {
        // The new-task flag lets a receiver that is not an Activity, such as the Application,
        // start an activity.
        startActivity(Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    } catch (e: ActivityNotFoundException) {
        e.printStackTrace()
    }
}

/**
 * This app's page in the store: the Play Store app when there is one, else its web page.
 */
fun Context.launchGooglePlay() {
    try {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName"))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    } catch (e: ActivityNotFoundException) {
        launchUrl("https://play.google.com/store/apps/details?id=$packageName")
    }
}

fun Context.shareApp(title: String?, text: String) {
    val send = Intent(Intent.ACTION_SEND)
        .setType("text/plain")
        .putExtra(Intent.EXTRA_TEXT, text)
    startActivity(Intent.createChooser(send, title).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}

fun Context.createVectorDrawable(@DrawableRes id: Int): VectorDrawableCompat? =
    VectorDrawableCompat.create(resources, id, theme)

fun Fragment.createVectorDrawable(@DrawableRes id: Int): VectorDrawableCompat? =
    requireContext().createVectorDrawable(id)

/**
 * Only the night bits of uiMode count, so an undefined night mode reads as light.
 */
fun Context.isDarkMode(): Boolean =
    resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES

fun Context.appName(): String = applicationInfo.loadLabel(packageManager).toString()

fun Activity.hideKeyboard() {
    val view = currentFocus ?: window.decorView
    (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        .hideSoftInputFromWindow(view.windowToken, 0)
}

/**
 * Without its own JVM name this would clash with the extension above, which compiles to the same
 * static hideKeyboard(Activity).
 */
@JvmName("hideKeyboardOf")
fun hideKeyboard(activity: Activity) = activity.hideKeyboard()

fun Fragment.hideKeyboard() {
    // A detached fragment has no activity, so the call does nothing.
    activity?.hideKeyboard()
}
