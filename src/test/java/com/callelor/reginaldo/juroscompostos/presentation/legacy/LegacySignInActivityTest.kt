/*
 * Tests the legacy sign-in screen on an account made through the legacy sign-up and then signed
 * out. Each test opens the screen with openSignIn and types into the fields through AppHost.type.
 * It then reads the outcome from the latest toast, the top activity or the FirebaseAuth log. In
 * the reset test one dialog is reused across several attempts.
 */
package com.callelor.reginaldo.juroscompostos.presentation.legacy

import android.content.DialogInterface
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import com.callelor.reginaldo.juroscompostos.R
import com.callelor.reginaldo.juroscompostos.start.AppHost
import com.google.firebase.auth.FirebaseAuth
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class LegacySignInActivityTest {

    @get:Rule
    val host = AppHost()

    /** Ana's account, made through the legacy sign-up, then signed out. */
    private fun openSignIn() {
        // Signing up first leaves the account in FirebaseAuth; signing out then starts the sign-in
        // screen with no current user.
        host.signUp("Ana Souza", "ana@example.com", "segredo1")
        FirebaseAuth.getInstance().signOut()
        host.start(host.intentFor("LegacySignInActivity"))
    }

    private fun signIn(email: String, password: String) {
        host.type(R.id.email_edit, email)
        host.type(R.id.password_edit, password)
        // The sign-in click gets 1000 ms of run time, twice the click default.
        host.click(R.id.signin_button, 1000)
    }

    @Test
    fun signInOpensTheProfile() {
        openSignIn()
        signIn("ana@example.com", "segredo1")
        assertTrue(host.top is LegacyProfileActivity)
        assertEquals("ana@example.com", host.text(R.id.email_text))
    }

    @Test
    fun anUnknownUserAndAWrongPasswordAreTold() {
        openSignIn()
        // bia was never signed up, so this is the unknown-user case; the second attempt uses Ana's
        // address with a wrong password.
        signIn("bia@example.com", "segredo1")
        assertEquals("Usuário não cadastrado", ShadowToast.getTextOfLatestToast())
        signIn("ana@example.com", "segredo2")
        assertEquals("E-mail e senha não correspondem", ShadowToast.getTextOfLatestToast())
        assertTrue(host.view(R.id.signin_button).isShown)
        assertTrue(host.top is LegacySignInActivity)
    }

    @Test
    fun thePasswordResetDialogSendsTheEmailOnlyForAValidAddress() {
        openSignIn()
        host.type(R.id.email_edit, "ana@")
        host.click(R.id.forgot_password_button)
        val dialog = openDialog() as AlertDialog
        val email = dialog.findViewById<EditText>(R.id.edt_email)!!
        // The dialog's field starts with whatever the screen's e-mail field holds, even an invalid
        // address.
        assertEquals("ana@", email.text.toString())
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        host.run(500)
        assertEquals("Informe um e-mail válido", ShadowToast.getTextOfLatestToast())
        email.setText("bia@example.com")
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        host.run(500)
        // A well-formed address with no account gets the failure toast, and the dialog stays open
        // for another try.
        assertEquals("Não foi possível enviar o e-mail. Verifique sua conexão com a internet.", ShadowToast.getTextOfLatestToast())
        assertTrue(dialog.isShowing)

        email.setText("ana@example.com")
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        host.run(500)
        assertEquals("E-mail enviado", ShadowToast.getTextOfLatestToast())
        assertTrue(!dialog.isShowing)
        assertTrue(ShadowLog.getLogsForTag("FirebaseAuth").any { it.msg == "Password reset e-mail sent to ana@example.com" })
    }
}
