/*
 * Shows a rate-this-app dialog only as often as its stored preferences allow, and writes each
 * answer back to them. rateApp first calls canShowRateApp, which needs more than one day since the
 * last neutral answer and no don't-remember flag, then builds the dialog from an inflated layout.
 * The positive and negative answers both set the don't-remember flag, which stops later prompts;
 * the neutral answer starts a one-day wait and takes the flag from the checkbox. The setters
 * return the instance so calls can be chained before rateApp.
 */
package com.callelor.reginaldo.juroscompostos.utils

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.callelor.reginaldo.juroscompostos.R
import java.util.Calendar

/**
 * Rate-app prompt whose state lives in SharedPreferences. The constructor is private, so instances
 * come from the companion's getInstance, a new one on each call for the caller's context.
 */
class MaterialRateApp private constructor(private val context: Context) {
  /**
   * The preference file is named after the app_name string resource and is opened on first access.
   */
  private val pref by lazy {
    context.getSharedPreferences(context.getString(R.string.app_name), Context.MODE_PRIVATE)
  }
  private val layoutInflater = LayoutInflater.from(context)
  private var appName = context.getString(R.string.app_name)
  private var positiveButton = context.getString(R.string.rateApp_btn_positive)
  private var negativeButton = context.getString(R.string.rateApp_btn_negative)
  private var neutralButton = context.getString(R.string.rateApp_btn_neutral)
  /**
   * This callback runs after a neutral answer; null means nothing extra happens.
   */
  private var neutralCallback: (() -> Unit)? = null
  /**
   * By default the target is the store page for this app's own package.
   */
  private var uri = Uri.parse("https://play.google.com/store/apps/details?id=${context.packageName}")

  companion object {
    fun getInstance(context: Context) = MaterialRateApp(context)
    const val PREF_IS_FIRST_TIME = "PREF_IS_FIRST_TIME"
    const val PREF_DONT_REMEMBER = "PREF_DONT_REMEMBER"
    const val PREF_LAST_DONT_RATE = "PREF_LAST_DONT_RATE"
  }

  fun setAppName(name: String): MaterialRateApp {
    appName = name
    return this
  }

  fun setPositiveButton(positiveButton: String): MaterialRateApp {
    this.positiveButton = positiveButton
    return this
  }

  fun setNegativeButton(negativeButton: String): MaterialRateApp {
    this.negativeButton = negativeButton
    return this
  }

  /**
   * Passing null as handler removes any earlier neutral callback.
   */
  fun setNeutralButton(
    neutralButton: String,
    handler: (() -> Unit)?
  ): MaterialRateApp {
    this.neutralButton = neutralButton
    this.neutralCallback = handler
    return this
  }

  fun setRedirect(uri: Uri): MaterialRateApp {
    this.uri = uri
    return this
  }

  /**
   * Builds the same store-page URI form as the default, but for another package.
   */
  fun setRedirect(packageName: String): MaterialRateApp {
    this.uri = Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
    return this
  }

  /**
   * PREF_IS_FIRST_TIME reads as true when never stored, and it is read only after the checks pass.
   */
  fun rateApp() {
    if (canShowRateApp()) {
      val isFirstTime: Boolean = pref.getBoolean(PREF_IS_FIRST_TIME, true)
      showRateUsDialog(isFirstTime)
    }
  }

  private fun showRateUsDialog(isFirstTime: Boolean = false) {

    val view = layoutInflater.inflate(R.layout.dialog_rate_app, null, false)
    val box = view.findViewById<AppCompatCheckBox>(R.id.cbDontShow)
    // Every answer clears the first-time flag, and only a neutral answer allows a later showing,
    // so the checkbox appears only on showings after a neutral answer.
    box.visibility = if (isFirstTime) View.GONE else View.VISIBLE
    val titleView = view.findViewById<AppCompatTextView>(R.id.tvTitle)
    titleView.text = context.getString(R.string.rateApp_label_title)

    val dialog = AlertDialog.Builder(context)
      .setView(view)
      .setCancelable(false)
      .setPositiveButton(positiveButton) { dialog, _ ->
        launchMarket()
        // With the timestamp zeroed and don't-remember set, canShowRateApp returns false from now
        // on.
        this.setLastDontRate(0)
        this.setDontRemember(true)
        this.setFirstTime(false)
        dialog.dismiss()
      }
      .setNegativeButton(negativeButton) { dialog, _ ->
        this.setFirstTime(false)
        // The stored result is the same as for the positive answer, but without opening the store.
        this.setDontRemember(true)
        this.setLastDontRate(0)
        dialog.dismiss()
      }
      .setNeutralButton(neutralButton) { dialog, _ ->
        this.setFirstTime(false)
        // If the box is unchecked, later prompts stay possible once the one-day wait is over.
        this.setDontRemember(view.findViewById<AppCompatCheckBox>(R.id.cbDontShow).isChecked)
        // This timestamp starts the one-day wait that daysIsExpired checks.
        this.setLastDontRate(System.currentTimeMillis())
        dialog.dismiss()
        // The callback is invoked after dismiss, so it runs with the dialog already closing.
        neutralCallback?.invoke()
      }
      .create()

    if (dialog.isShowing) return
    dialog.show()
    // AlertDialog buttons exist only after show(), so the styling has to come after it.
    dialog
      .getButton(AlertDialog.BUTTON_POSITIVE).let {
        it.setBackgroundColor(Color.TRANSPARENT)
        it.setTextColor(ContextCompat.getColor(context, R.color.colorAccent))
      }
    dialog
      .getButton(AlertDialog.BUTTON_NEGATIVE)
      .let {
        it.setBackgroundColor(Color.TRANSPARENT)
        it.setTextColor(ContextCompat.getColor(context, R.color.colorAccent))
      }

    dialog
      .getButton(AlertDialog.BUTTON_NEUTRAL)
      .let {
        it.setBackgroundColor(Color.TRANSPARENT)
        it.setTextColor(ContextCompat.getColor(context, R.color.colorAccent))
      }


  }

  /**
   * If no app can handle the URI, a toast reports it and the exception goes no further.
   */
  private fun launchMarket() {
    val intent = Intent(Intent.ACTION_VIEW, uri)
    try {
      ContextCompat.startActivity(context, intent, null)
    } catch (error: ActivityNotFoundException) {
      context.toast(context.getString(R.string.rateApp_label_error_no_app))
    }
  }

  /**
   * apply() writes to disk in the background, while the next read already sees the new value.
   */
  private fun setLastDontRate(time: Long) {
    with(pref.edit()) {
      putLong(PREF_LAST_DONT_RATE, time)
      apply()
    }
  }

  private fun setFirstTime(isFirst: Boolean) {
    with(pref.edit()) {
      putBoolean(PREF_IS_FIRST_TIME, isFirst)
      apply()
    }
  }

  private fun setDontRemember(dontRemember: Boolean) {
    with(pref.edit()) {
      putBoolean(PREF_DONT_REMEMBER, dontRemember)
      apply()
    }
  }

  // Private Functions
  private fun canShowRateApp(): Boolean {
    // Both conditions must hold: the wait has passed, and no answer has set don't-remember.
    return (daysIsExpired() && !pref.getBoolean(PREF_DONT_REMEMBER, false))
  }

  private fun daysIsExpired(): Boolean {
    val lastRequestInMillis = pref.getLong(PREF_LAST_DONT_RATE, 0)
    // Zero means the value was never stored or was cleared by a positive or negative answer, so no
    // wait applies.
    if (lastRequestInMillis == 0L) return true
    val today = Calendar.getInstance()
    today.timeInMillis = System.currentTimeMillis()
    // For example, with a neutral answer at time T, a call at T+2h compares T+2h minus one day,
    // which is before T, so it returns false; at T+25h it compares T+1h, which is after T, so it
    // returns true.
    today.add(Calendar.DAY_OF_MONTH, -1)
    return today.timeInMillis > lastRequestInMillis
  }
}
