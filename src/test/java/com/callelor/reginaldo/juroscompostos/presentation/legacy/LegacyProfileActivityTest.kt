/*
 * Drives the legacy profile screen through AppHost after a sign-up has landed on it. It covers
 * renaming through a dialog, the password-reset dialog, the content switch that is saved when
 * leaving with back, and the confirmed log-off. The users document is read back through stored. A
 * later direct write to it shows that a closed profile leaves the document alone.
 */
package com.callelor.reginaldo.juroscompostos.presentation.legacy

import android.content.DialogInterface
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.callelor.reginaldo.juroscompostos.R
import com.callelor.reginaldo.juroscompostos.presentation.init.IntroActivity
import com.callelor.reginaldo.juroscompostos.start.AppHost
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class LegacyProfileActivityTest {

    @get:Rule
    val host = AppHost()

    /**
     * Fails when no dialog is showing, because openDialog then returns null and the cast to
     * AlertDialog throws.
     */
    private fun positive() = (openDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE)

    @Test
    fun theProfileEditsTheNameResetsThePasswordAndSavesTheSwitchOnBack() {
        // The sign-up ends on the profile, so the top name and e-mail shown come straight from the
        // new account.
        host.signUp("Ana Souza", "ana@example.com", "segredo1")
        val uid = FirebaseAuth.getInstance().uid
        assertEquals(listOf("Ana Souza", "ana@example.com"), listOf(host.text(R.id.name_text_top), host.text(R.id.email_text_top)))
        assertTrue(!host.view(R.id.progressBar).isShown)

        host.click(R.id.edit_name_image)
        openDialog()!!.findViewById<EditText>(R.id.edt_name)!!.setText("Ana S.")
        positive().performClick()
        host.run(500)
        assertEquals("Ana S.", host.text(R.id.name_text))

        host.click(R.id.edit_password_image)
        assertEquals("Enviamos para o seu e-mail um link para alterar a senha.",
            openDialog()!!.findViewById<TextView>(android.R.id.message)!!.text.toString())
        // The reset e-mail is already logged before the positive button is pressed, so it goes out
        // when the password dialog opens; the button only closes the dialog.
        assertTrue(ShadowLog.getLogsForTag("FirebaseAuth").any { it.msg == "Password reset e-mail sent to ana@example.com" })
        positive().performClick()

        val switch = host.view(R.id.receive_content_switch) as CompoundButton
        // The switch starts unchecked for a new account, so the true stored after back can only
        // come from this change.
        assertTrue(switch.isChecked.not())
        switch.isChecked = true
        host.top!!.onBackPressed()
        host.run(500)
        assertTrue(host.top is LegacyMainActivity)
        assertEquals(mapOf("uid" to uid, "email" to "ana@example.com", "name" to "Ana S.", "anonymous" to false,
            "receivePersonalizedContent" to true), host.stored("users/$uid"))

        // the closed profile writes the document no more
        FirebaseFirestore.getInstance().collection("users").document(uid!!).update("receivePersonalizedContent", false)
        host.run(500)
        assertEquals(false, (host.stored("users/$uid") as Map<*, *>)["receivePersonalizedContent"])
    }

    @Test
    fun logOffAsksThenSignsOutAndOpensTheIntro() {
        host.signUp("Ana Souza", "ana@example.com", "segredo1")
        val profile = host.top!!
        // The uid is read before log-off so that the new anonymous user's uid can be told apart
        // from Ana's.
        val ana = FirebaseAuth.getInstance().uid
        host.menu(R.id.logoff)
        assertEquals("Deseja mesmo sair da sua conta?", openDialog()!!.findViewById<TextView>(android.R.id.message)!!.text.toString())
        positive().performClick()
        host.run(100)
        assertTrue(profile.isFinishing)
        assertEquals(IntroActivity::class.java.name, profile.intent.component!!.className)
        // Ana is signed out; the intro goes on as a new anonymous user
        assertNotEquals(ana, FirebaseAuth.getInstance().uid)
        assertTrue(FirebaseAuth.getInstance().currentUser!!.isAnonymous)
    }
}
