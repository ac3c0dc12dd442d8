/*
 * Drives the more-options screen for three kinds of signed-in user: an email account, the
 * anonymous session the launcher creates, and a Google account. Each test signs in through
 * FirebaseAuth and opens the screen from the main screen's button with openMoreOptions. It then
 * reads or taps the list rows through optionRows, which scrolls each row into view before reading
 * it. Screens opened inside the app are checked on host.top, and intents aimed at other apps on
 * host.outside. optionTitles and chooseOption both expect the options screen to be on top when
 * called.
 */
package com.callelor.reginaldo.juroscompostos.presentation.options

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.callelor.reginaldo.juroscompostos.R
import com.callelor.reginaldo.juroscompostos.presentation.about.HowItWorksActivity
import com.callelor.reginaldo.juroscompostos.presentation.init.IntroActivity
import com.callelor.reginaldo.juroscompostos.presentation.init.SignUpActivity
import com.callelor.reginaldo.juroscompostos.presentation.main.MainActivity
import com.callelor.reginaldo.juroscompostos.presentation.premium.PurchasePremiumActivity
import com.callelor.reginaldo.juroscompostos.presentation.profile.ProfileActivity
import com.callelor.reginaldo.juroscompostos.start.AppHost
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.auth.api.signin.internal.Storage
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider
import com.google.firebase.auth.UserProfileChangeRequest
import com.ixtevik.libfinances.helpers.Links
import com.ixtevik.libfinances.ui.privacy.SecurityAndPrivacyActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Base64

/** More options, opened from the main screen's button, as each kind of user sees it. */
@RunWith(RobolectricTestRunner::class)
class MoreOptionsActivityTest {

    @get:Rule
    val host = AppHost()

    /**
     * Read through a getter, so each use calls FirebaseAuth.getInstance at that moment and not
     * when the test class is built.
     */
    private val auth get() = FirebaseAuth.getInstance()

    @Test
    fun anEmailUserSeesItsHeaderAndEveryOptionDoesItsAction() {
        // The account must exist before updateProfile: the run step lets the sign-up task
        // complete, so currentUser!! is set when it is read.
        auth.createUserWithEmailAndPassword("ana@example.com", "segredo123")
        host.run(200)
        auth.currentUser!!.updateProfile(UserProfileChangeRequest.Builder().setDisplayName("Ana Souza").build())
        val options = openMoreOptions()

        assertEquals("Ana Souza", options.text(com.ixtevik.libfinances.R.id.optionsUserName))
        assertEquals("ana@example.com", options.text(com.ixtevik.libfinances.R.id.optionsEmail))
        assertEquals(View.GONE, options.findViewById<View>(com.ixtevik.libfinances.R.id.optionsSignInButton).visibility)
        // The rows are compared as an ordered list, top to bottom, and include the two account
        // rows an email user gets, Minha conta and Sair.
        assertEquals(
            listOf("Conheça o Mobills", "Remover anúncios", "Minha conta", "Como funciona", "Compartilhar",
                "Siga-nos", "Avalie-nos", "Segurança e privacidade", "Sair"),
            optionTitles()
        )

        // Each of these rows opens a screen inside the app; finishing it and running returns to
        // the options screen, so the next title can be found in its list.
        mapOf(
            "Minha conta" to ProfileActivity::class.java,
            "Como funciona" to HowItWorksActivity::class.java,
            "Segurança e privacidade" to SecurityAndPrivacyActivity::class.java,
            "Remover anúncios" to PurchasePremiumActivity::class.java
        ).forEach { (title, screen) ->
            chooseOption(title)
            assertEquals(title, screen, host.top!!.javaClass)
            host.top!!.finish()
            host.run(500)
        }

        // Cleared so the indices below count only the four rows tapped next, in the order they are
        // tapped.
        host.outside.clear()
        listOf("Conheça o Mobills", "Siga-nos", "Avalie-nos", "Compartilhar").forEach { chooseOption(it) }
        // Indices 0 to 2 follow the tap order: the Mobills link, the Instagram page for Siga-nos
        // and this package's store page for Avalie-nos; Compartilhar, tapped last, is checked on
        // its own below.
        assertEquals(
            listOf(Links.mobillsLink, "https://www.instagram.com/exampleapp", "market://details?id=${host.app.packageName}"),
            host.outside.take(3).map { it.dataString }
        )
        val share = host.outside[3]
        assertEquals(Intent.ACTION_CHOOSER, share.action)
        // The chooser wraps the real send intent in EXTRA_INTENT, and that intent's text must be
        // the share_content string.
        val sent = share.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(host.app.getString(R.string.share_content), sent.getStringExtra(Intent.EXTRA_TEXT))
        // None of the four external rows leaves the options screen.
        assertEquals(MoreOptionsActivity::class.java, host.top!!.javaClass)
    }

    @Test
    fun anAnonymousUserGetsTheSignInButtonAndNoAccountOptions() {
        // the app's start signs the user in anonymously and ends on the main screen
        host.start(host.launcherIntent(), 10000)
        // The anonymous session comes from the launch itself, not from anything the test signs in.
        assertTrue(auth.currentUser!!.isAnonymous)
        val options = openMoreOptions()

        assertEquals(
            listOf("Conheça o Mobills", "Remover anúncios", "Como funciona", "Compartilhar", "Siga-nos",
                "Avalie-nos", "Segurança e privacidade"),
            optionTitles()
        )
        // isShown is false when the view or any of its ancestors is hidden, so this holds however
        // the header is hidden.
        assertFalse(options.findViewById<View>(com.ixtevik.libfinances.R.id.optionsUserName).isShown)
        options.findViewById<View>(com.ixtevik.libfinances.R.id.optionsSignInButton).performClick()
        host.run()
        assertEquals(SignUpActivity::class.java, host.top!!.javaClass)
    }

    @Test
    fun aGoogleUserHasNoMyAccountAndSigningOutEndsBothSessionsAndReturnsToTheIntroSlides() {
        googleUser()
        openMoreOptions()
        assertFalse("Minha conta" in optionTitles())
        assertTrue("Sair" in optionTitles())

        chooseOption("Sair")

        // Sair must end the Firebase session and the stored Google account together.
        assertNull(auth.currentUser)
        assertNull(GoogleSignIn.getLastSignedInAccount(host.app))
        // the task was cleared: the intro is all that is left, showing its slides
        assertEquals(listOf(IntroActivity::class.java), host.activities.map { it.javaClass })
        assertTrue(host.top!!.findViewById<View>(R.id.introViewPager).isShown)
        assertTrue(host.top!!.findViewById<View>(R.id.introRegister).isShown)
    }

    /** The user as Google sign-in leaves it: a Firebase account from a Google ID token, and the
     *  account that the Google sign-in screen stores for GoogleSignIn.getLastSignedInAccount. */
    private fun googleUser() {
        // The token has three base64url parts without padding: a header, the JSON payload and a
        // literal signature part.
        val encoder = Base64.getUrlEncoder().withoutPadding()
        val payload = """{"sub":"g-42","email":"bia@gmail.com","name":"Bia Lima"}"""
        val idToken = "${encoder.encodeToString("""{"alg":"RS256"}""".toByteArray())}." +
            "${encoder.encodeToString(payload.toByteArray())}.signature"
        // The access token is passed as null; the credential rests on the ID token alone.
        auth.signInWithCredential(GoogleAuthProvider.getCredential(idToken, null))
        host.run(200)
        // Stores a default account so GoogleSignIn.getLastSignedInAccount is not null before
        // signing out; this gives the null check after Sair something to prove.
        Storage.getInstance(host.app)
            .saveDefaultGoogleSignInAccount(GoogleSignInAccount.createDefault(), GoogleSignInOptions.DEFAULT_SIGN_IN)
    }

    /**
     * Starts the main screen only when it isn't already on top, as it is after the launcher run in
     * the anonymous test. It then taps the more-options button and fails unless the options screen
     * ends on top.
     */
    private fun openMoreOptions(): Activity {
        if (host.top !is MainActivity) host.start(host.intentFor(MainActivity::class.java.name))
        host.top!!.findViewById<View>(R.id.mainMoreOptions).performClick()
        host.run()
        return host.top!!.also { assertEquals(MoreOptionsActivity::class.java, it.javaClass) }
    }

    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    /**
     * Rows are read lazily. For each position the list scrolls to it and runs first, because
     * findViewHolderForAdapterPosition returns null for a row that isn't laid out, and !! would
     * then throw. Each row's itemView must be a TextView.
     */
    private fun optionRows(): Sequence<TextView> {
        val list = host.top!!.findViewById<RecyclerView>(com.ixtevik.libfinances.R.id.optionsRecyclerView)
        return (0 until list.adapter!!.itemCount).asSequence().map {
            list.scrollToPosition(it)
            host.run(100)
            list.findViewHolderForAdapterPosition(it)!!.itemView as TextView
        }
    }

    /**
     * Reads every row, so it scrolls through the whole list.
     */
    private fun optionTitles() = optionRows().map { it.text.toString() }.toList()

    /**
     * first stops the sequence at the match, so rows below it are never scrolled to; it throws
     * NoSuchElementException when no row has that title.
     */
    private fun chooseOption(title: String) {
        optionRows().first { it.text == title }.performClick()
        host.run()
    }
}
