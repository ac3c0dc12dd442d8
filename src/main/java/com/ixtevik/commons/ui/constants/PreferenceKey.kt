/*
 * Key names for values kept in the default shared preferences by the theme and intro-dialog
 * helpers.
 */
package com.ixtevik.commons.ui.constants

object PreferenceKey {
    const val THEME = "theme"
    const val ALREADY_SHOWN_DIALOG_INTRO = "already_shown_dialog_privacy"
    const val NEED_SHOW_RATE_DIALOG = "need_show_rate_dialog"
}
