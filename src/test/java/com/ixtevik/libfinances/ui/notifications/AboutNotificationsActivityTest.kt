/*
 * Robolectric tests of the notification help screen and its bottom sheet, both driven through the
 * AppHost rule. The first test checks that the description has no raw FINANCES_APP_NAME or <b>
 * left in it. It also checks that the goToSettings button sends exactly one application details
 * intent for the app's package, found in host.outside. The second test shows the sheet twice:
 * notNow only dismisses it, while solveProblem dismisses it and puts a second
 * AboutNotificationsActivity on top.
 */
package com.ixtevik.libfinances.ui.notifications

import android.provider.Settings
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.callelor.reginaldo.juroscompostos.start.AppHost
import com.ixtevik.libfinances.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class AboutNotificationsActivityTest {

    @get:Rule
    val host = AppHost()

    @Test
    fun theTextNamesTheAppAndTheButtonOpensItsSystemSettings() {
        val activity = host.start(host.intentFor(AboutNotificationsActivity::class.java.name))!!
        val text = activity.findViewById<TextView>(R.id.description).text.toString()
        assertTrue(text, text.startsWith("Se você não está recebendo as notificações do Juros Compostos,"))
        // The rendered text is the failure message, so a broken substitution shows what was
        // actually displayed.
        assertFalse(text, "FINANCES_APP_NAME" in text || "<b>" in text)

        activity.findViewById<Button>(R.id.goToSettings).performClick()
        host.run(100)

        val settings = host.outside.single()
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        // The data is a package: URI naming the app's own package, the form that
        // ACTION_APPLICATION_DETAILS_SETTINGS reads the app from.
        assertEquals("package:com.callelor.reginaldo.juroscompostos", settings.dataString)
    }

    @Test
    fun theSheetSolvesTheProblemOnItsExplanationScreenOrCloses() {
        val activity = host.start(host.intentFor(AboutNotificationsActivity::class.java.name)) as FragmentActivity
        fun showSheet(): android.app.Dialog {
            AboutNotificationsBottomSheet().show(activity.supportFragmentManager, "sheet")
            host.run(300)
            return ShadowDialog.getLatestDialog()!!.also { assertTrue(it.isShowing) }
        }

        showSheet().also { it.findViewById<Button>(R.id.notNow).performClick(); host.run(300) }
            .let { assertFalse(it.isShowing) }
        // The activity list is compared whole, so notNow must start nothing and leave only the
        // first screen.
        assertEquals(listOf(activity), host.activities)

        showSheet().also { it.findViewById<Button>(R.id.solveProblem).performClick(); host.run(300) }
            .let { assertFalse(it.isShowing) }
        assertEquals(2, host.activities.size)
        assertTrue(host.top is AboutNotificationsActivity)
    }
}
