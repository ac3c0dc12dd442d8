/*
 * Robolectric tests of IxteVikAlertDialog on a PrivacyPolicyActivity started by the AppHost rule,
 * each reading the dialog it shows through ShadowDialog.getLatestDialog. The theme test checks the
 * preselected row, clicks index 1 and follows that choice into the default preferences and
 * AppCompatDelegate's night mode. The intro test acknowledges the intro with its positive button
 * and checks that a second call builds no dialog.
 */
package com.ixtevik.commons.ui

import android.widget.ListView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDelegate
import com.callelor.reginaldo.juroscompostos.start.AppHost
import com.ixtevik.commons.ixtevik_ktx.helpers.PreferenceHelper
import com.ixtevik.commons.ui.constants.PreferenceKey
import com.ixtevik.commons.ui.helpers.IxteVikAlertDialog
import com.ixtevik.commons.ui.security.ui.activity.PrivacyPolicyActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class IxteVikAlertDialogTest {

    @get:Rule
    val host = AppHost()

    @Test
    fun theThemeDialogStoresTheChoiceAndAppliesNightMode() {
        val activity = host.start(host.intentFor(PrivacyPolicyActivity::class.java.name))!!
        IxteVikAlertDialog(activity).dialogTheme()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        val list = dialog.listView as ListView
        // the default choice is the third, the system's
        assertEquals(2, list.checkedItemPosition)
        assertEquals("Escuro", list.adapter.getItem(1))

        shadowOf(list).performItemClick(1)
        host.run(100)

        assertFalse(dialog.isShowing)
        // The fallback of -1 makes a missing key fail the check instead of reading as a stored
        // index.
        assertEquals(1, PreferenceHelper.defaultPrefs(activity).getInt(PreferenceKey.THEME, -1))
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
    }

    @Test
    fun theIntroDialogShowsOnAFreshInstallUntilItIsAcknowledged() {
        val activity = host.start(host.intentFor(PrivacyPolicyActivity::class.java.name))!!
        IxteVikAlertDialog(activity).handleDialogIntro()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)

        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        host.run(100)
        // Resetting clears the latest dialog, so a null after the second call proves no new dialog
        // was built, rather than the old one being found again.
        ShadowDialog.reset()
        IxteVikAlertDialog(activity).handleDialogIntro()
        assertNull(ShadowDialog.getLatestDialog())
    }
}
