/*
 * Exercises the password-change form on the profile screen for an email account. signedInWithEmail
 * runs before each test and leaves the profile screen on top. fill types the current, new and
 * repeated passwords and runs pending work. The tests then read field errors, the button state and
 * the latest toast, and sign in again to see which password the account keeps.
 */
package com.callelor.reginaldo.juroscompostos.presentation.profile

import android.view.View
import com.callelor.reginaldo.juroscompostos.R
import com.callelor.reginaldo.juroscompostos.presentation.init.click
import com.callelor.reginaldo.juroscompostos.presentation.init.type
import com.callelor.reginaldo.juroscompostos.start.AppHost
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.UserProfileChangeRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ProfileActivityTest {

    @get:Rule
    val host = AppHost()

    private val auth get() = FirebaseAuth.getInstance()

    /**
     * The sign-up and the profile update are each run to completion before the screen starts, so
     * the screen can show the name "Ana".
     */
    @Before
    fun signedInWithEmail() {
        auth.createUserWithEmailAndPassword("ana@example.com", "segredo1")
        host.run()
        auth.currentUser!!.updateProfile(UserProfileChangeRequest.Builder().setDisplayName("Ana").build())
        host.run()
        host.start(host.intentFor(ProfileActivity::class.java.name))
    }

    private fun fill(current: String, new: String, repeat: String) {
        host.type(R.id.textInputPassword, current)
        host.type(R.id.textInputNewPassword, new)
        host.type(R.id.textInputPasswordRepeat, repeat)
        host.run(1000)
    }

    @Test
    fun changePasswordUpdatesItAndTheNewOneSignsIn() {
        assertTrue(host.describe().contains("\"Ana\""))
        assertTrue(host.describe().contains("\"ana@example.com\""))
        fill("segredo1", "novasenha", "novasenha")
        host.click(R.id.buttonConfirmChanges)
        host.run()

        assertEquals("Senha alterada com sucesso", ShadowToast.getTextOfLatestToast())
        // A successful change closes the profile screen, leaving no activity.
        assertTrue(host.activities.isEmpty())
        // Signing out and back in with the new password shows the change reached the account, not
        // only the form.
        auth.signOut()
        val signIn = auth.signInWithEmailAndPassword("ana@example.com", "novasenha")
        host.run()
        assertTrue(signIn.isSuccessful)
    }

    @Test
    fun aWrongCurrentPasswordSaysSoAndKeepsTheOldOne() {
        fill("errada12", "novasenha", "novasenha")
        host.click(R.id.buttonConfirmChanges)
        host.run()

        assertEquals("Senha atual incorreta", ShadowToast.getTextOfLatestToast())
        // A wrong current password keeps the user on the form.
        assertTrue(host.top is ProfileActivity)
        auth.signOut()
        val signIn = auth.signInWithEmailAndPassword("ana@example.com", "segredo1")
        host.run()
        assertTrue(signIn.isSuccessful)
    }

    @Test
    fun theFormChecksLengthAndRepeatBeforeTheButtonTurnsOn() {
        val activity = host.top!!
        val button = activity.findViewById<View>(R.id.buttonConfirmChanges)
        fun error(id: Int) = activity.findViewById<TextInputLayout>(id).error?.toString()

        // Every field fails here: the 5-character current password, "abcde" with fewer than 6
        // characters, and a repeat that differs by one letter.
        fill("12345", "abcde", "abcdf")
        assertEquals("Senha incorreta", error(R.id.textInputLayoutPassword))
        assertEquals("A senha deve ter pelo menos 6 caracteres", error(R.id.textInputLayoutNewPassword))
        assertEquals("As senhas não coincidem", error(R.id.textInputLayoutPasswordRepeat))
        assertFalse(button.isEnabled)

        // Valid current and new passwords clear their errors, but the mismatched repeat still
        // keeps the button off.
        fill("segredo1", "novasenha", "novasenhb")
        assertNull(error(R.id.textInputLayoutPassword))
        assertNull(error(R.id.textInputLayoutNewPassword))
        assertFalse(button.isEnabled)

        // The button turns on only when all three fields pass.
        fill("segredo1", "novasenha", "novasenha")
        assertNull(error(R.id.textInputLayoutPasswordRepeat))
        assertTrue(button.isEnabled)
    }
}
