/*
 * Drives the sign-in flow end to end under Robolectric, against the FirebaseAuth instance the app
 * uses. Each test reaches the e-mail or Google option from the intro slides, or opens
 * SignInActivity directly, types through the AppHost helpers and runs the app's loopers until an
 * outcome shows. Before every test one account is created and signed out, so a known e-mail exists
 * while nobody is signed in. Outcomes are read from the activity stack, the current user, snackbar
 * text in the view dump, toasts and the forgot-password sheet.
 */
package com.callelor.reginaldo.juroscompostos.presentation.init

import android.app.Activity
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import com.callelor.reginaldo.juroscompostos.R
import com.callelor.reginaldo.juroscompostos.presentation.main.MainActivity
import com.callelor.reginaldo.juroscompostos.start.AppHost
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.auth.FirebaseAuth
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SignInActivityTest {

    @get:Rule
    val host = AppHost()

    /**
     * Read through a getter, so FirebaseAuth is looked up on each use and not when JUnit builds
     * the test class, which happens before the host rule runs.
     */
    private val auth get() = FirebaseAuth.getInstance()

    @Before
    fun anAccount() {
        // The create call returns at once; host.run() lets it finish, which also signs the new
        // account in, and signOut then leaves it registered with no current user.
        auth.createUserWithEmailAndPassword("ana@example.com", "segredo1")
        host.run()
        auth.signOut()
    }

    /** From the intro slides: Log in, then the e-mail option (or More options, E-mail). */
    private fun openEmailSignIn(firstCalc: Boolean = false, viaMoreOptions: Boolean = false): Activity {
        // EXTRA_IS_FIRST_CALC decides, as the first-calculation test checks, whether a successful
        // sign-in hands a result back to the intro or opens MainActivity.
        val intro = host.start(host.intentFor(IntroActivity::class.java.name)
            .putExtra(IntroActivity.EXTRA_OPEN_SPLASH, false).putExtra(IntroActivity.EXTRA_IS_FIRST_CALC, firstCalc))!!
        host.click(R.id.introLogin)
        host.run()
        // Two paths reach the same e-mail form: the direct e-mail button, or More options and then
        // its e-mail button; the forgot-password tests take the longer one.
        if (viaMoreOptions) {
            host.click(R.id.registerButtonMoreOptions)
            host.run()
            host.click(R.id.buttonEmail)
        } else {
            host.click(R.id.registerButtonEmail)
        }
        host.run()
        // The intro is returned so a caller can read its finishing state and result code
        // afterwards.
        return intro
    }

    private fun signIn(email: String, password: String) {
        host.type(R.id.signInEmailInput, email)
        host.type(R.id.signInPasswordInput, password)
        // A second of app time after typing, the same wait the form-error test takes before
        // reading errors, so the click lands on a form that has reacted to the text.
        host.run(1000)
        host.click(R.id.signInButton)
        // Returns once the app has left SignInActivity (success) or a snackbar is in the view dump
        // (a failed attempt), or at runUntil's 20-second cap; the asserts tell which.
        host.runUntil { host.top !is SignInActivity || host.describe().contains("snackbar_text") }
    }

    @Test
    fun signInWithEmailOpensMain() {
        openEmailSignIn()
        signIn("ana@example.com", "segredo1")

        // Only MainActivity remains: the intro and sign-in screens were closed on the way.
        assertEquals(listOf(MainActivity::class.java), host.activities.map { it.javaClass })
        assertEquals("ana@example.com", auth.currentUser!!.email)
    }

    @Test
    fun forTheFirstCalculationSignInReturnsOkInsteadOfOpeningMain() {
        val intro = openEmailSignIn(firstCalc = true)
        signIn("ana@example.com", "segredo1")
        host.run()

        // With the first-calculation flag the intro finishes with RESULT_OK and no activity is
        // left, instead of MainActivity opening.
        assertTrue(intro.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(intro).resultCode)
        assertTrue(host.activities.isEmpty())
    }

    @Test
    fun anUnknownEmailOrAWrongPasswordSaysWhich() {
        openEmailSignIn()
        signIn("bia@example.com", "segredo1")
        assertTrue(host.describe().contains("Usuário não cadastrado"))

        // Without this wait the first snackbar would still be in the view dump, and the next
        // signIn's runUntil would return before the second answer arrived.
        host.run(5000) // the snackbar goes
        signIn("ana@example.com", "errada12")
        assertTrue(host.describe().contains("Senha incorreta"))
        assertTrue(host.top is SignInActivity)
        assertNull(auth.currentUser)
    }

    @Test
    fun theFormShowsItsErrorsAndKeepsTheButtonOff() {
        openEmailSignIn()
        // Both inputs break a rule: the e-mail has nothing after the @ and the password has 5
        // characters, one short of 6.
        host.type(R.id.signInEmailInput, "ana@")
        host.type(R.id.signInPasswordInput, "12345")
        host.run(1000)

        val activity = host.top!!
        assertEquals("E-mail inválido", activity.findViewById<TextInputLayout>(R.id.signInEditTextEmail).error)
        assertEquals("A senha deve ter pelo menos 6 caracteres",
            activity.findViewById<TextInputLayout>(R.id.signInEditTextPassword).error)
        assertFalse(activity.findViewById<View>(R.id.signInButton).isEnabled)
    }

    @Test
    fun forgotPasswordChecksTheEmailIsRegisteredThenSendsTheReset() {
        openEmailSignIn(viaMoreOptions = true)
        host.click(R.id.signInForgotPassword)
        host.run()
        val sheet = ShadowDialog.getLatestDialog()
        assertTrue(sheet.isShowing)
        val field = sheet.findViewById<TextInputLayout>(R.id.emailField)

        // An address with no account is refused with a field error, and the sheet stays open for
        // another try.
        sheet.findViewById<EditText>(R.id.emailInput).setText("bia@example.com")
        sheet.findViewById<View>(R.id.bottomSheetSend).performClick()
        host.run()
        assertEquals("E-mail não cadastrado", field.error)

        sheet.findViewById<EditText>(R.id.emailInput).setText("ana@example.com")
        sheet.findViewById<View>(R.id.bottomSheetSend).performClick()
        host.run(500)
        assertFalse(sheet.isShowing)
        assertTrue(host.describe().contains("Enviamos um e-mail para você redefinir sua senha."))
    }

    /** Opens the forgot-password sheet and sends [email] from it. */
    private fun forgotPassword(email: String): android.app.Dialog {
        // The sheet is a dialog, so it is found through ShadowDialog and not among the activity's
        // views; no run follows the send click, so each caller decides how far the request gets.
        host.click(R.id.signInForgotPassword)
        host.run()
        val sheet = ShadowDialog.getLatestDialog()
        sheet.findViewById<EditText>(R.id.emailInput).setText(email)
        sheet.findViewById<View>(R.id.bottomSheetSend).performClick()
        return sheet
    }

    @Test
    fun forgotPasswordWithNoConnectionSaysItFailed() {
        openEmailSignIn(viaMoreOptions = true)
        // The network goes inactive only after the form is open, so it is the reset request that
        // meets the missing connection.
        shadowOf(host.app.getSystemService(ConnectivityManager::class.java)).setDefaultNetworkActive(false)

        val sheet = forgotPassword("ana@example.com")
        host.run()
        assertEquals("Não foi possível enviar o e-mail de recuperação. Tente novamente.", ShadowToast.getTextOfLatestToast())
        assertTrue(sheet.isShowing)
    }

    @Test
    fun forgotPasswordSheetClosedWhileItsRequestIsPending() {
        openEmailSignIn(viaMoreOptions = true)
        // Presses Not now and runs fragment transactions at once, so the sheet is gone before
        // host.run() processes the pending request's answer.
        val closeSheet = {
            ShadowDialog.getLatestDialog().findViewById<View>(R.id.bottomSheetButtonNotNow).performClick()
            (host.top as FragmentActivity).supportFragmentManager.executePendingTransactions()
        }

        // closed while the e-mail is looked up
        forgotPassword("bia@example.com")
        // No run between the send click and the close, so the lookup has not answered yet.
        closeSheet()
        host.run()

        // closed while the reset is being sent
        forgotPassword("ana@example.com")
        // Runs main-looper tasks one at a time, at most 50, until FirebaseAuth has logged a line
        // containing reset, so the sheet closes while that request is under way rather than done.
        repeat(50) { if (ShadowLog.getLogsForTag("FirebaseAuth").none { "reset" in it.msg }) shadowOf(Looper.getMainLooper()).runOneTask() }
        closeSheet()
        host.run()
        // Answers arriving for a closed sheet leave SignInActivity on top.
        assertTrue(host.top is SignInActivity)
    }

    @Test
    fun googleSignInSignsInThroughTheCredential() {
        host.start(host.intentFor(IntroActivity::class.java.name).putExtra(IntroActivity.EXTRA_OPEN_SPLASH, false))
        host.click(R.id.introLogin)
        host.run()
        host.click(R.id.registerButtonGoogle)
        // Answers the started Google sign-in intent with an account whose ID token carries these
        // claims; the Firebase sign-in that follows takes real time, hence runUntil.
        googleSignInReturns(host.top!!, "g-7", "caio@gmail.com", "Caio")
        host.runUntil { host.top is MainActivity }

        assertEquals(listOf(MainActivity::class.java), host.activities.map { it.javaClass })
        // The Firebase user's display name comes from the Google account's name claim.
        assertEquals("Caio", auth.currentUser!!.displayName)
    }

    @Test
    fun aFailedGoogleSignInSaysSo() {
        // Google's own screen (SignInHubActivity) answers an error here: no Play services.
        host.start(host.intentFor(SignInActivity::class.java.name))
        host.click(R.id.registerButtonGoogle)
        host.run()

        assertEquals("Falha ao entrar com o Google. Tente novamente.", ShadowToast.getTextOfLatestToast())
        assertTrue(host.top is SignInActivity)
        assertNull(auth.currentUser)
    }
}
