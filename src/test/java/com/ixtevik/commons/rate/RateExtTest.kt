/*
 * Tests askIfLiked, the question about whether the user liked the app, shown on an
 * AppCompatActivity. Yes opens the RateAlertDialog fragment, whose positive button sends a store
 * intent. No closes the question. thenFinish decides whether the screen finishes when the flow
 * ends. The helper uses the privacy policy screen as a plain host.
 */
package com.ixtevik.commons.rate

import android.content.DialogInterface
import android.content.Intent
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.callelor.reginaldo.juroscompostos.start.AppHost
import com.google.android.material.button.MaterialButton
import com.ixtevik.commons.rate.helpers.askIfLiked
import com.ixtevik.commons.rate.ui.RateAlertDialog
import com.ixtevik.commons.ui.security.ui.activity.PrivacyPolicyActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class RateExtTest {

    @get:Rule
    val host = AppHost()

    /**
     * The latest dialog is taken right after the call, so it is the question askIfLiked showed.
     */
    private fun askIfLiked(thenFinish: Boolean): Pair<AppCompatActivity, AlertDialog> {
        val activity = host.start(host.intentFor(PrivacyPolicyActivity::class.java.name)) as AppCompatActivity
        activity.askIfLiked(thenFinish)
        return activity to ShadowDialog.getLatestDialog() as AlertDialog
    }

    /**
     * single fails if no rating fragment, or more than one, is attached.
     */
    private fun rateDialog(activity: AppCompatActivity) =
        activity.supportFragmentManager.fragments.filterIsInstance<RateAlertDialog>().single()

    @Test
    fun yesOpensTheRatingDialogWhosePositiveButtonOpensTheStore() {
        val (activity, dialog) = askIfLiked(thenFinish = true)
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The run step lets the fragment transaction attach the rating dialog before it is looked
        // up.
        host.run(100)

        val rate = rateDialog(activity)
        val positive = rate.requireView().findViewById<MaterialButton>(R.id.btnActionPositive)
        assertEquals(activity.getString(R.string.rate_app_positive_title), positive.text.toString())
        positive.performClick()
        host.run(100)

        // Exactly one intent left the app: a VIEW of this package's store page.
        val store = host.outside.single()
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("market://details?id=com.callelor.reginaldo.juroscompostos", store.dataString)
        // thenFinish: dismissing the rating dialog closes the screen
        assertTrue(activity.isFinishing)
    }

    @Test
    fun noThanksWithoutFinishingKeepsTheScreen() {
        val (activity, dialog) = askIfLiked(thenFinish = false)
        assertEquals("Você gostou do Juros Compostos?", dialog.findViewById<android.widget.TextView>(androidx.appcompat.R.id.alertTitle)!!.text)
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        host.run(100)
        // With thenFinish false, No closes the question but not the screen, and no rating dialog
        // is added.
        assertFalse(activity.isFinishing)
        assertTrue(activity.supportFragmentManager.fragments.none { it is RateAlertDialog })
    }

    @Test
    fun noWhenFinishingClosesTheScreen() {
        val (activity, dialog) = askIfLiked(thenFinish = true)
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        host.run(100)
        // With thenFinish true, No finishes the screen as well.
        assertTrue(activity.isFinishing)
    }
}
