/*
 * Drives sign-up under Robolectric, from the intro's Register path or from SignUpActivity itself,
 * filling the name, e-mail and password form or answering Google's sign-in screen, then checks the
 * Firebase user that results. Cases cover a fresh account, an anonymous user upgraded in place,
 * another account already signed in, an e-mail already taken and a form that fails validation.
 * Each attempt runs the app until MainActivity is on top or a snackbar appears.
 */
package com.callelor.reginaldo.juroscompostos.presentation.init

import android.view.View
import com.callelor.reginaldo.juroscompostos.R
import com.callelor.reginaldo.juroscompostos.presentation.main.MainActivity
import com.callelor.reginaldo.juroscompostos.start.AppHost
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.auth.FirebaseAuth
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SignUpActivityTest {

    @get:Rule
    val host = AppHost()

    /**
     * Looked up on each use, not when JUnit builds the test class.
     */
    private val auth get() = FirebaseAuth.getInstance()

    /** From the intro slides: Register, More options, E-mail, and the form filled in. */
    private fun fillSignUp(name: String, email: String, password: String) {
        host.start(host.intentFor(IntroActivity::class.java.name).putExtra(IntroActivity.EXTRA_OPEN_SPLASH, false))
        host.click(R.id.introRegister)
        host.run()
        host.click(R.id.registerButtonMoreOptions)
        host.run()
        host.click(R.id.buttonEmail)
        host.run()
        host.type(R.id.signUpNameInput, name)
        host.type(R.id.signUpEmailInput, email)
        host.type(R.id.signUpPasswordInput, password)
        // A second of app time after typing, so the form's errors and button state match the text
        // before they are read or clicked.
        host.run(1000)
    }

    private fun signUp(name: String, email: String, password: String) {
        fillSignUp(name, email, password)
        host.click(R.id.signUpButtom)
        // Stops at MainActivity (success) or a snackbar (an error), or at runUntil's 20-second
        // cap.
        host.runUntil { host.top is MainActivity || host.describe().contains("snackbar_text") }
    }

    @Test
    fun signUpWithEmailCreatesTheAccountWithItsNameAndOpensMain() {
        signUp("Ana Souza", "ana@example.com", "segredo1")

        assertTrue(host.top is MainActivity)
        val user = auth.currentUser!!
        assertEquals("ana@example.com", user.email)
        assertEquals("Ana Souza", user.displayName)
        // A plain sign-up leaves a non-anonymous user whose display name is the typed name.
        assertFalse(user.isAnonymous)
    }

    @Test
    fun anAnonymousUserIsLinkedAndKeepsItsUid() {
        auth.signInAnonymously()
        host.run()
        // The anonymous uid is kept to compare after the sign-up.
        val uid = auth.currentUser!!.uid

        signUp("Bia", "bia@example.com", "segredo1")

        assertTrue(host.top is MainActivity)
        // Same uid, now with an e-mail and no longer anonymous: the credential was linked to the
        // existing user rather than a new user being made.
        assertEquals(uid, auth.currentUser!!.uid)
        assertEquals("bia@example.com", auth.currentUser!!.email)
        assertFalse(auth.currentUser!!.isAnonymous)
    }

    @Test
    fun signUpWhileAnotherAccountIsSignedInCreatesTheNewAccountAndLeavesTheOtherAsItWas() {
        auth.createUserWithEmailAndPassword("ana@example.com", "segredo1")
        host.run()
        // The user object is held so its display name can be read after the second account is
        // created.
        val ana = auth.currentUser!!
        host.start(host.intentFor(SignUpActivity::class.java.name))
        host.click(R.id.registerButtonMoreOptions)
        host.run()
        host.click(R.id.buttonEmail)
        host.run()
        host.type(R.id.signUpNameInput, "Bia")
        host.type(R.id.signUpEmailInput, "bia@example.com")
        host.type(R.id.signUpPasswordInput, "segredo1")
        host.run(1000)
        host.click(R.id.signUpButtom)
        host.runUntil { host.top is MainActivity || host.describe().contains("snackbar_text") }

        assertTrue(host.top is MainActivity)
        assertEquals("bia@example.com", auth.currentUser!!.email)
        assertEquals("Bia", auth.currentUser!!.displayName)
        // The first account's object still has no display name: the typed name went only to the
        // new account.
        assertNull(ana.displayName)
    }

    @Test
    fun anEmailAlreadyInUseSaysSoAndMakesNoAccount() {
        // Registered with another password and signed out, so the sign-up below meets a taken
        // address with nobody signed in.
        auth.createUserWithEmailAndPassword("ana@example.com", "outra12")
        host.run()
        auth.signOut()

        signUp("Ana", "ana@example.com", "segredo1")

        assertTrue(host.top is SignUpActivity)
        assertTrue(host.describe().contains("Este e-mail já está em uso"))
        // The failure leaves the form up and nobody signed in.
        assertNull(auth.currentUser)
    }

    @Test
    fun aMalformedEmailOrAShortPasswordIsShownAndBlocksTheButton() {
        // This e-mail, with no top-level domain, fails the check, and the 5-character password is
        // one under the 6 required.
        fillSignUp("Ana", "ana@example", "12345")

        val activity = host.top!!
        assertEquals("E-mail inválido", activity.findViewById<TextInputLayout>(R.id.signUpEditTextEmail).error)
        assertEquals("A senha deve ter pelo menos 6 caracteres",
            activity.findViewById<TextInputLayout>(R.id.signUpEditTextPassword).error)
        assertFalse(activity.findViewById<View>(R.id.signUpButtom).isEnabled)
        assertNull(auth.currentUser)
    }

    @Test
    fun googleSignUpLinksTheAnonymousUser() {
        // As in the e-mail case, the anonymous uid has to survive a Google sign-up.
        auth.signInAnonymously()
        host.run()
        val uid = auth.currentUser!!.uid
        host.start(host.intentFor(SignUpActivity::class.java.name))

        host.click(R.id.registerButtonGoogle)
        googleSignInReturns(host.top!!, "g-42", "caio@gmail.com", "Caio")
        host.runUntil { host.top is MainActivity }

        val user = auth.currentUser!!
        assertEquals(uid, user.uid)
        assertEquals("caio@gmail.com", user.email)
        assertEquals("Caio", user.displayName)
        assertFalse(user.isAnonymous)
    }
}
