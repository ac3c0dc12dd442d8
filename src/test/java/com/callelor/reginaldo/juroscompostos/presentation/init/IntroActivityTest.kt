/*
 * Drives the intro activity and its slides through AppHost. It checks the launcher path, which
 * signs in anonymously and goes through the ad splash to the main screen. It also checks the slide
 * texts, the register and log-in buttons, recreation and a remade fragment view, anonymous entry
 * online and offline, and an app link passed as an extra. slides() builds an intent that skips the
 * splash and sets the first-calculation flag. That flag decides whether entering ends on the main
 * screen or in a result returned to the caller.
 */
package com.callelor.reginaldo.juroscompostos.presentation.init

import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import androidx.fragment.app.FragmentActivity
import androidx.viewpager.widget.ViewPager
import com.callelor.reginaldo.juroscompostos.R
import com.callelor.reginaldo.juroscompostos.presentation.main.MainActivity
import com.callelor.reginaldo.juroscompostos.start.AppHost
import com.garbetec.irinterstitial.views.SplashActivity
import com.google.firebase.auth.FirebaseAuth
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class IntroActivityTest {

    @get:Rule
    val host = AppHost()

    private fun slides(firstCalc: Boolean = false) = host.intentFor(IntroActivity::class.java.name)
        .putExtra(IntroActivity.EXTRA_OPEN_SPLASH, false)
        .putExtra(IntroActivity.EXTRA_IS_FIRST_CALC, firstCalc)

    @Test
    fun launcherSignsInAnonymouslyAndGoesThroughTheAdSplashToMain() {
        host.start(host.launcherIntent(), 300)
        assertTrue(FirebaseAuth.getInstance().currentUser!!.isAnonymous)

        host.runUntil { host.top is MainActivity }
        // The intro and the splash are started in turn, and only the main screen is left open.
        assertEquals(listOf(IntroActivity::class.java, SplashActivity::class.java, MainActivity::class.java), host.opened)
        assertEquals(listOf(MainActivity::class.java), host.activities.map { it.javaClass })
    }

    @Test
    fun slidesShowTheirTextsAndRegisterAndLogInOpenTheirScreensWithIsFirstCalc() {
        val intro = host.start(slides(firstCalc = true))!!
        val pager = intro.findViewById<ViewPager>(R.id.introViewPager)
        listOf(R.string.intro_title01, R.string.intro_title02, R.string.intro_title03).forEachIndexed { page, title ->
            pager.currentItem = page
            host.run(500)
            // Once the pager has moved to a page, that page's title must appear in the host's
            // description of the screen.
            assertTrue(host.describe().contains(intro.getString(title)))
        }

        host.click(R.id.introRegister)
        host.run()
        assertTrue(host.top is SignUpActivity)
        // The flag from the intro's own intent is passed on to the register screen, and to the
        // log-in screen below.
        assertTrue(host.top!!.intent.getBooleanExtra(IntroActivity.EXTRA_IS_FIRST_CALC, false))
        host.top!!.finish()
        host.run()

        host.click(R.id.introLogin)
        host.run()
        assertTrue(host.top is SignInActivity)
        assertTrue(host.top!!.intent.getBooleanExtra(IntroActivity.EXTRA_IS_FIRST_CALC, false))
    }

    @Test
    fun theSlidesComeBackWhenTheirViewIsMadeAgain() {
        host.start(slides())!!.recreate() // a rotation
        host.run()
        val intro = host.top as FragmentActivity
        val fragment = intro.supportFragmentManager.findFragmentById(R.id.financesFragmentHolder)!!
        // the view goes and comes back, as from the back stack, while the fragment stays
        intro.supportFragmentManager.beginTransaction().detach(fragment).commitNow()
        intro.supportFragmentManager.beginTransaction().attach(fragment).commitNow()
        host.run()

        val pager = intro.findViewById<ViewPager>(R.id.introViewPager)
        listOf(R.string.intro_title01, R.string.intro_title02, R.string.intro_title03).forEachIndexed { page, title ->
            pager.currentItem = page
            host.run(500)
            assertTrue(host.describe().contains(intro.getString(title)))
        }
    }

    @Test
    fun enterAnonymouslyOpensMainOrReturnsOkForTheFirstCalculation() {
        host.start(slides())
        host.click(R.id.introAnonnymous)
        host.runUntil { host.top is MainActivity }
        val user = FirebaseAuth.getInstance().currentUser!!
        assertTrue(user.isAnonymous)

        val main = host.top
        // With the first-calculation flag, entering anonymously finishes the intro with RESULT_OK
        // instead of opening the main screen, and keeps the same anonymous user.
        val intro = host.start(slides(firstCalc = true))!!
        host.click(R.id.introAnonnymous)
        host.runUntil { intro.isFinishing }
        host.run()
        assertEquals(Activity.RESULT_OK, shadowOf(intro).resultCode)
        assertEquals(listOf(main), host.activities)
        assertEquals(user, FirebaseAuth.getInstance().currentUser)
    }

    @Test
    fun enterAnonymouslyOfflineSaysItCouldNotSignInAndStaysOnTheSlides() {
        // With no active network the anonymous sign-in fails, so a toast is shown, the intro stays
        // on top and no user exists.
        shadowOf(host.app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        val intro = host.start(slides())!!
        host.click(R.id.introAnonnymous)
        host.run()

        assertEquals(intro, host.top)
        assertEquals("Não foi possível entrar. Tente novamente.", ShadowToast.getTextOfLatestToast())
        assertNull(FirebaseAuth.getInstance().currentUser)
    }

    @Test
    fun anAppLinkIsOpenedAtOnceWithASchemeAndTheIntroCloses() {
        host.start(host.intentFor("IntroActivity", mapOf("app" to "parceiro.example/oferta")), 5000)

        assertNull(host.top)
        val opened = host.outside.single()
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("http://parceiro.example/oferta", opened.dataString)
    }
}
