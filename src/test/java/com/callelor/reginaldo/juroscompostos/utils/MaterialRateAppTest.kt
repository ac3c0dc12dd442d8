/*
 * Checks that the neutral button of the rate-app dialog calls the handler passed to
 * setNeutralButton.
 */
package com.callelor.reginaldo.juroscompostos.utils

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import com.callelor.reginaldo.juroscompostos.start.AppHost
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class MaterialRateAppTest {

    @get:Rule
    val host = AppHost()

    @Test
    fun theNeutralButtonRunsTheCallersHandler() {
        val activity = host.start(host.intentFor("LegacyMainActivity"))!!
        var later = false
        // The handler only flips a flag; the click below goes to the latest dialog Robolectric
        // tracks, which is the one rateApp just showed.
        MaterialRateApp.getInstance(activity).setNeutralButton("Mais tarde") { later = true }.rateApp()

        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEUTRAL).performClick()
        host.run(200)
        assertTrue(later)
    }
}
