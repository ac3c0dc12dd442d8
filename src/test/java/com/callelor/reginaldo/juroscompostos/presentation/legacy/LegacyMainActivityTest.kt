/*
 * Tests LegacyMainActivity as a whole: the form it opens on, the user record written for the
 * anonymous user, and the title and page each tab shows. It also checks that the tab survives
 * recreate(), the toolbar menu's share, theme, premium, privacy and profile actions, and that a
 * premium user gets no premium item.
 */
package com.callelor.reginaldo.juroscompostos.presentation.legacy

import android.content.Intent
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.callelor.reginaldo.juroscompostos.R
import com.callelor.reginaldo.juroscompostos.start.AppHost
import com.garbetec.irinterstitial.preferences.MainPreference
import com.google.firebase.auth.FirebaseAuth
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LegacyMainActivityTest {

    @get:Rule
    val host = AppHost()

    /**
     * Gives each tab 1000 ms for its page to appear before it is checked.
     */
    private fun tab(id: Int) = host.click(id, 1000)

    @Test
    fun opensOnTheCompoundFormWritesTheAnonymousUserAndEachTabShowsItsPage() {
        val main = host.start(host.intentFor("LegacyMainActivity"))!!
        assertEquals("Juros Compostos", main.title)
        assertEquals("R$ 0,00", host.text(R.id.result))
        val uid = FirebaseAuth.getInstance().uid!!
        // The anonymous user gets a record under users/uid with no e-mail or name, anonymous true
        // and personalized content off.
        assertEquals(mapOf("uid" to uid, "email" to null, "name" to null, "anonymous" to true, "receivePersonalizedContent" to false),
            host.stored("users/$uid"))

        tab(R.id.apps)
        assertEquals("Apps parceiros", main.title)
        assertEquals("Abrir", host.text(R.id.go_to_mobills))
        tab(R.id.how_it_works)
        assertEquals("Como funciona", main.title)
        assertEquals("Saiba mais", host.text(R.id.knowMore))
        tab(R.id.saved_calcs)
        assertEquals("Cálculos salvos", main.title)
        assertTrue(host.view(R.id.empty_layout).isShown)
        tab(R.id.simple_interest)
        assertEquals("Juros simples", main.title)
        assertEquals("Calcular", host.text(R.id.btn_calcular_simples))
        tab(R.id.compound_interest)
        assertEquals("Juros Compostos", main.title)
        assertTrue(host.view(R.id.see_details_button).isShown)
    }

    @Test
    fun turnedTheScreenKeepsTheTabItShowed() {
        host.start(host.intentFor("LegacyMainActivity"))
        tab(R.id.saved_calcs)
        // After recreate() the saved tab, its title and its empty state are still up.
        host.top!!.recreate()
        host.run()

        assertTrue(host.top is LegacyMainActivity)
        assertEquals("Cálculos salvos", host.top!!.title)
        assertTrue(host.view(R.id.empty_layout).isShown)
    }

    @Test
    fun theMenuSharesOpensTheThemeAndPremiumDialogsThePrivacyPolicyAndTheSignUp() {
        host.start(host.intentFor("LegacyMainActivity"))

        host.menu(R.id.action_share)
        // Share sends one intent outside the app that wraps the text intent under EXTRA_INTENT, as
        // a chooser does.
        val shared = host.outside.single().getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("Calcule juros compostos e simples com este app: " +
            "https://play.google.com/store/apps/details?id=com.callelor.reginaldo.juroscompostos",
            shared.getStringExtra(Intent.EXTRA_TEXT))

        host.menu(R.id.dark_mode)
        assertEquals("Tema do App", openDialog()!!.findViewById<TextView>(androidx.appcompat.R.id.alertTitle).text.toString())
        // Each dialog is dismissed before the next menu action so openDialog() finds the new one.
        openDialog()!!.dismiss()

        // The premium item shows for a user who is not premium.
        assertTrue(host.top!!.findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.premium).isVisible)
        host.menu(R.id.premium)
        assertEquals("Continuar", openDialog()!!.findViewById<TextView>(R.id.buttonPay).text.toString())
        openDialog()!!.dismiss()

        host.menu(R.id.privacy_policy)
        assertEquals("https://finance-app.example/terms-of-use.html", host.outside.last().dataString)

        host.menu(R.id.profile)
        assertTrue(host.top is LegacySignUpActivity)
    }

    @Test
    fun premiumUsersHaveNoPremiumItem() {
        // One premium day is set before the activity starts.
        MainPreference.setDaysPremium(host.app, 1)
        // a premium user's splash leaves at the end of an animation loop
        val main = host.start(host.intentFor("LegacyMainActivity"), 5000) as LegacyMainActivity
        val menu = main.findViewById<Toolbar>(R.id.toolbar).menu
        assertFalse(menu.findItem(R.id.premium).isVisible)
        // The profile item stays for premium users.
        assertTrue(menu.findItem(R.id.profile).isVisible)
    }
}
