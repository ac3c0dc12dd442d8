/*
 * Opens the partner details screen with only a partnerId extra and checks the default toolbar
 * title and button text it shows. A button click must log a viewed and a clicked analytics event,
 * found under the FA log tag, then end with a toast and no dialog. The screen stays on top and no
 * intent leaves the app.
 */
package com.callelor.reginaldo.juroscompostos.presentation.legacy

import android.widget.Button
import androidx.appcompat.widget.Toolbar
import com.callelor.reginaldo.juroscompostos.start.AppHost
import com.ixtevik.libfinances.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class DetailsActivityTest {

    @get:Rule
    val host = AppHost()

    @Test
    fun partnerDetailsShowTheDefaultsAndTheButtonLogsItsEventBeforeTheRedirect() {
        val activity = host.start(host.intentFor("DetailsActivity", mapOf("partnerId" to "bancopan")))!!
        assertEquals("Conta digital", activity.findViewById<Toolbar>(R.id.detailsToolbar).title)
        val button = activity.findViewById<Button>(R.id.detailsButton)
        assertEquals("ABRA SUA CONTA NO APP", button.text)

        button.performClick()
        // Half a second lets the click's logging and redirect attempt run before the logs are
        // read.
        host.run(500)

        val events = ShadowLog.getLogsForTag("FA").map { it.msg }
        assertTrue(events.toString(), events.any { "SERVICES_DETAIL_VIEWED" in it && "PAN_ACCOUNT" in it })
        assertTrue(events.toString(), events.any { "SERVICES_DETAIL_CLICKED" in it && "PAN_ACCOUNT" in it })
        // The defaults give the partner no URL: the redirect dialog says so and closes.
        assertEquals("Não foi possível abrir o link do parceiro.", ShadowToast.getTextOfLatestToast())
        assertTrue(ShadowDialog.getLatestDialog()?.isShowing != true)
        assertEquals(activity, host.top)
        // Nothing was sent outside the app, since no partner link existed to open.
        assertTrue(host.outside.isEmpty())
    }
}
