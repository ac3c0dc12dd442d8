/*
 * Tests the legacy sign-up, reached from the main screen's profile menu item while the user is
 * anonymous. It also defines the signUp helper that the other legacy tests use to make an account.
 * A successful sign-up keeps the anonymous uid, writes users/uid, sends a verification e-mail and
 * moves to the profile. Refused input leaves both the screen and the anonymous user as they were.
 */
package com.callelor.reginaldo.juroscompostos.presentation.legacy

import android.widget.CompoundButton
import com.callelor.reginaldo.juroscompostos.R
import com.callelor.reginaldo.juroscompostos.start.AppHost
import com.google.firebase.auth.FirebaseAuth
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast

/** The legacy sign-up, as the main screen's menu opens it for its anonymous user. */
internal fun AppHost.signUp(name: String, email: String, password: String, confirmation: String = password) {
    if (top == null) start(intentFor("LegacyMainActivity"))
    // When sign-up is already on top, as after a refused attempt, the helper fills the same screen
    // again instead of using the menu.
    if (top !is LegacySignUpActivity) menu(R.id.profile)
    type(R.id.name_edit, name)
    type(R.id.email_edit, email)
    type(R.id.password_edit, password)
    // The confirmation defaults to the password, so the two fields match unless a caller passes
    // another value.
    type(R.id.confirm_password_edit, confirmation)
    click(R.id.signup_button, 1000)
}

@RunWith(RobolectricTestRunner::class)
class LegacySignUpActivityTest {

    @get:Rule
    val host = AppHost()

    @Test
    fun signUpLinksTheAnonymousUserWritesItsDocumentAndSendsTheVerification() {
        host.start(host.intentFor("LegacyMainActivity"))
        val anonymous = FirebaseAuth.getInstance().uid!!
        host.menu(R.id.profile)
        (host.view(R.id.content_switch) as CompoundButton).isChecked = true
        // The switch checked just before is on the sign-up screen, so the helper skips the menu
        // and the stored document records true.
        host.signUp("Ana Souza", "ana@example.com", "segredo1")

        val user = FirebaseAuth.getInstance().currentUser!!
        // Equal uids show that the anonymous account was turned into Ana's account rather than
        // replaced by a new one.
        assertEquals(anonymous, user.uid)
        assertEquals(false, user.isAnonymous)
        assertEquals(mapOf("uid" to anonymous, "email" to "ana@example.com", "name" to "Ana Souza", "anonymous" to false,
            "receivePersonalizedContent" to true), host.stored("users/$anonymous"))
        assertTrue(ShadowLog.getLogsForTag("FirebaseAuth").any { it.msg == "Verification e-mail sent to ana@example.com" })
        assertEquals("Enviamos um e-mail para você confirmar seu endereço.", ShadowToast.getTextOfLatestToast())
        assertTrue(host.top is LegacyProfileActivity)
        assertEquals(listOf("Ana Souza", "ana@example.com"), listOf(host.text(R.id.name_text), host.text(R.id.email_text)))
    }

    @Test
    fun signUpSaysWhatIsMissingOrRefused() {
        host.signUp("", "ana@example.com", "segredo1")
        assertEquals("Preencha seu nome", ShadowToast.getTextOfLatestToast())
        host.signUp("Ana", "ana@example.com", "segredo1", "segredo2")
        assertEquals("As senhas não coincidem", ShadowToast.getTextOfLatestToast())
        // "123" has 3 characters, fewer than the 6 the message asks for.
        host.signUp("Ana", "ana@example.com", "123")
        assertEquals("Escolha uma senha mais forte, com pelo menos 6 caracteres", ShadowToast.getTextOfLatestToast())
        assertTrue(host.view(R.id.signup_button).isShown)
        assertTrue(FirebaseAuth.getInstance().currentUser!!.isAnonymous)
    }

    @Test
    fun aUserWithNoDocumentToUpdateIsToldAndGetsTheButtonBack() {
        // Unlike the other tests, this anonymous user is made directly, and the main screen never
        // starts before sign-up.
        FirebaseAuth.getInstance().signInAnonymously()
        host.start(host.intentFor("LegacySignUpActivity"))
        host.signUp("Ana Souza", "ana@example.com", "segredo1")

        assertTrue(host.top is LegacySignUpActivity)
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Erro ao cadastrar usuário: "))
        assertTrue(host.view(R.id.signup_button).isShown)
        assertFalse(host.view(R.id.progressBar).isShown)
    }

    @Test
    fun aSignedInUserGoesStraightToTheProfile() {
        host.signUp("Ana Souza", "ana@example.com", "segredo1")
        host.start(host.intentFor("LegacySignUpActivity"))
        assertTrue(host.top is LegacyProfileActivity)
        assertEquals("Ana Souza", host.text(R.id.name_text_top))
    }
}
