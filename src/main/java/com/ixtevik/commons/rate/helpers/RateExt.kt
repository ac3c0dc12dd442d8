/*
 * Shows app-rating prompts from an AppCompatActivity and optionally closes the activity once the
 * prompt flow ends. askIfLiked asks a yes/no question first, and a yes leads into rateApp.
 * rateAppOnce and askIfLikedOnce put those two behind a boolean flag in a private
 * SharedPreferences file, under a key the caller supplies. thenFinish is passed through each step
 * so the activity finishes only when the last dialog in the flow is gone.
 */
package com.ixtevik.commons.rate.helpers

import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import com.ixtevik.commons.ixtevik_ktx.exts.appName
import com.ixtevik.commons.ixtevik_ktx.exts.dpToPx
import com.ixtevik.commons.ixtevik_ktx.exts.launchGooglePlay
import com.ixtevik.commons.rate.R
import com.ixtevik.commons.rate.ui.RateAlertDialog

private const val preferenceKey = "rate_preferences"
private const val hasShowedRateAppKey = "has_showed_ask_if_liked"
private const val hasShowedAskIfLikedKey = "has_showed_ask_if_liked"

/**
 * Both buttons only dismiss the dialog, and thenFinish is checked in the dismiss listener, so the
 * activity finishes however the dialog closes, including back press or cancel. The positive button
 * opens the store listing before dismissing.
 */
fun AppCompatActivity.rateApp(thenFinish: Boolean = false) {
    RateAlertDialog().apply {
        setImageResource(R.drawable.img_play_star)
        setTitle(R.string.rate_app_title)
        setDescription(R.string.rate_app_description)
        setNeutralButton(R.string.rate_app_neutral_title, object : RateAlertDialog.OnNeutralButtonClickListener {
            override fun onNeutralButtonClick(rateAlertDialog: RateAlertDialog) {
                rateAlertDialog.dismiss()
            }
        })
        setPositiveButton(R.string.rate_app_positive_title, object : RateAlertDialog.OnPositiveButtonClickListener {
            override fun onPositiveButtonClick(rateAlertDialog: RateAlertDialog) {
                launchGooglePlay()
                rateAlertDialog.dismiss()
            }
        })
        setDismissListener(object : RateAlertDialog.OnDismissListener {
            override fun onDismiss() {
                if (thenFinish) {
                    finish()
                }
            }
        })
    }.show(supportFragmentManager, "")
}

/**
 * Yes hands thenFinish on to rateApp, so finishing waits until the rating dialog is dismissed. No
 * finishes at once, or, when not finishing, shows a thank-you Snackbar instead.
 */
fun AppCompatActivity.askIfLiked(thenFinish: Boolean = false) {
    val dialog = MaterialAlertDialogBuilder(this)
        .setTitle("Você gostou do ${appName()}?")
        .setPositiveButton("Sim", object : DialogInterface.OnClickListener {
            override fun onClick(dialog: DialogInterface?, which: Int) {
                rateApp(thenFinish = thenFinish)
            }
        })
        .setNegativeButton("Não", object : DialogInterface.OnClickListener {
            override fun onClick(dialog: DialogInterface?, which: Int) {
                if (thenFinish) {
                    finish()
                } else {
                    Snackbar
                        .make(window.decorView.rootView, "Obrigado pelo feedback", Snackbar.LENGTH_LONG)
                        .apply { view.translationY = (-48).dpToPx() }
                        .show()
                }
            }
        })
        .create()

    // The dialog is built but not shown once the activity is already finishing.
    if (!isFinishing) dialog.show()
}

/**
 * Returns true only on the call that requests the dialog. Later calls with the same key return
 * false, because the flag is stored as soon as show is requested, not when the user answers.
 */
fun AppCompatActivity.rateAppOnce(thenFinish: Boolean = false, key: String): Boolean {
    val preferences = getSharedPreferences(preferenceKey, Context.MODE_PRIVATE)
    val showed = preferences.getBoolean(key, false)

    return if (!showed) {
        rateApp(thenFinish = thenFinish)
        // apply() writes asynchronously, so the in-memory preferences already see true for the
        // next call.
        preferences.edit().putBoolean(key, true).apply()
        true
    } else false
}

/**
 * Uses the same preferences file as rateAppOnce, so passing the same key to both lets either one
 * block the other.
 */
fun AppCompatActivity.askIfLikedOnce(thenFinish: Boolean = false, key: String): Boolean {
    val preferences = getSharedPreferences(preferenceKey, Context.MODE_PRIVATE)
    val showed = preferences.getBoolean(key, false)

    return if (!showed) {
        askIfLiked(thenFinish = thenFinish)
        preferences.edit().putBoolean(key, true).apply()
        true
    } else false
}
