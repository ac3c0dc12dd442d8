/*
 * Shows two Material dialogs for an activity: a one-time security and privacy intro and a theme
 * picker. Both read and write default preferences through the PreferenceHelper get and set
 * operators, and those preferences are opened lazily on first property access. handleDialogIntro
 * shows the intro only until its positive button stores the flag. The theme picker stores the
 * chosen row index under THEME and applies the matching night mode at once, using the same codes
 * Context.setAppTheme reads.
 */
package com.ixtevik.commons.ui.helpers

import android.app.Activity
import android.os.Build
import androidx.appcompat.app.AppCompatDelegate
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.ixtevik.commons.ixtevik_ktx.helpers.PreferenceHelper
import com.ixtevik.commons.ixtevik_ktx.helpers.PreferenceHelper.get
import com.ixtevik.commons.ixtevik_ktx.helpers.PreferenceHelper.set
import com.ixtevik.commons.ui.R
import com.ixtevik.commons.ui.constants.PreferenceKey.ALREADY_SHOWN_DIALOG_INTRO
import com.ixtevik.commons.ui.constants.PreferenceKey.THEME
import com.ixtevik.commons.ui.security.adapter.SecurityRecyclerAdapter
import com.ixtevik.commons.ui.security.model.Security

class IxteVikAlertDialog(private val activity: Activity) {

    private val prefs by lazy { PreferenceHelper.defaultPrefs(activity) }

    /**
     * Reads false when unset, so handleDialogIntro shows the dialog until "Entendi!" stores true.
     */
    private var alreadyShownDialogIntro: Boolean
        get() = prefs[ALREADY_SHOWN_DIALOG_INTRO] ?: false
        set(value) {
            prefs[ALREADY_SHOWN_DIALOG_INTRO] = value
        }

    /**
     * Index of the selected theme row. It reads 2 when unset, so the third row starts out checked,
     * while setAppTheme leaves an unset value unapplied.
     */
    private var theme: Int
        get() = prefs[THEME, 2] ?: 2
        set(value) {
            prefs[THEME] = value
        }

    fun handleDialogIntro() {
        if (!alreadyShownDialogIntro) {
            dialogIntro()
        }
    }

    fun dialogIntro() {
        val dialogContent = activity.layoutInflater.inflate(
            R.layout.common_ui_dialog_intro,
            null
        )

        dialogContent.findViewById<RecyclerView>(R.id.rvSecurity).apply {
            adapter = SecurityRecyclerAdapter(activity, Security.list())
            layoutManager = LinearLayoutManager(activity)
            setHasFixedSize(true)
        }
        // Only the positive button sets the flag, so closing the dialog any other way leaves it
        // false.
        val builder = MaterialAlertDialogBuilder(activity)
            .setTitle("Segurança e Privacidade")
            .setView(dialogContent)
            .setPositiveButton("Entendi!") { _, _ ->
                alreadyShownDialogIntro = true
            }
        val alertDialog = builder.create()
        // If show() throws, the stack trace is printed and the flag stays false, so
        // handleDialogIntro offers the dialog again on a later call.
        try {
            alertDialog.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun dialogTheme() {
        var arrayThemes = arrayOf("Claro", "Escuro", "Economia de bateria")
        // On API 28 and up the third row is labelled as the system default, and below that as
        // battery saver, matching the mode applied for index 2.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            arrayThemes = arrayOf("Claro", "Escuro", "Padrão do sistema")
        }
        MaterialAlertDialogBuilder(activity).apply {
            setTitle("Tema do App")
            setSingleChoiceItems(arrayThemes, theme) { dialog, which ->
                theme = which
                // which is the tapped row index, 0 to 2. It is saved first so that setAppTheme
                // restores the same mode later.
                when (which) {
                    0 -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
                    1 -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
                    2 -> if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
                    } else {
                        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_AUTO_BATTERY)
                    }
                }
                // Selecting a row closes the dialog at once, with no confirm button.
                dialog.dismiss()
            }
            show()
        }
    }
}
