/*
 * Applies the saved theme choice from default preferences to AppCompat's global night mode, using
 * the same 0/1/2 codes that IxteVikAlertDialog.dialogTheme stores.
 */
package com.ixtevik.commons.ui.dark_mode.extensions

import android.content.Context
import android.os.Build
import androidx.appcompat.app.AppCompatDelegate
import com.ixtevik.commons.ixtevik_ktx.helpers.PreferenceHelper
import com.ixtevik.commons.ui.constants.PreferenceKey.THEME

fun Context.setAppTheme() {
    // An unset THEME reads as -1, which matches no branch, so the current night mode is left as it
    // is.
    when (PreferenceHelper.defaultPrefs(this).getInt(THEME, -1)) {
        0 -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        1 -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
        2 -> if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_AUTO_BATTERY)
        }
    }
}
