/*
 * Tests the main screen as it comes up from the launcher intent. It covers the bottom navigation
 * and pager, the premium and more-options buttons, the FAB's arc menu of calculators, and the
 * Learn tab, whose web view loads the remote-config learn_url. Screens the main screen starts are
 * taken off the shadow queue by started, so they never open. Links that leave the app are checked
 * through host.outside once their delay has run. A last test runs in an English locale, where the
 * bottom menu has no items and the pager is turned by accessibility actions.
 */
package com.callelor.reginaldo.juroscompostos.presentation.main

import android.content.Context
import android.net.ConnectivityManager
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityNodeInfo
import android.webkit.WebView
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.callelor.reginaldo.juroscompostos.R
import com.callelor.reginaldo.juroscompostos.presentation.calculation.compound_interest.CompoundInterestActivity
import com.callelor.reginaldo.juroscompostos.presentation.calculation.simple_interest.SimpleInterestActivity
import com.callelor.reginaldo.juroscompostos.presentation.options.MoreOptionsActivity
import com.callelor.reginaldo.juroscompostos.presentation.premium.PurchasePremiumActivity
import com.callelor.reginaldo.juroscompostos.start.AppHost
import com.garbetec.irinterstitial.preferences.MainPreference
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.ixtevik.libfinances.helpers.FinancesRemote
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    @get:Rule
    val host = AppHost()

    /**
     * The cast fails the test unless the launcher path ends on MainActivity.
     */
    private fun launch(): MainActivity = host.start(host.launcherIntent(), 10000) as MainActivity

    private fun MainActivity.view(id: Int): View = findViewById(id)

    /**
     * Position of the view's top-left corner in the window, as x then y.
     */
    private fun View.inWindow() = IntArray(2).also { getLocationInWindow(it) }

    /** The class that the activity started last, taken off so that the host does not open it. */
    private fun MainActivity.started(): String? = shadowOf(this).nextStartedActivityForResult?.intent?.component?.className

    @Test
    fun launcherReachesMainOnSavedCalculationsWithItsNavigationAndButtons() {
        val main = launch()

        val menu = main.findViewById<BottomNavigationView>(R.id.financesMainBottomNav).menu
        // The middle item has an empty title and is disabled; only the outer two match the pager's
        // two pages.
        assertEquals(listOf("Cálculos", "", "Aprender"), (0 until menu.size()).map { menu.getItem(it).title.toString() })
        assertFalse(menu.getItem(1).isEnabled)
        val pager = main.findViewById<ViewPager>(R.id.financesMainViewPager)
        assertEquals(0, pager.currentItem)
        assertEquals(listOf("Cálculos", "Aprender"), (0 until pager.adapter!!.count).map { pager.adapter!!.getPageTitle(it) })
        assertTrue(main.view(R.id.empty_layout).isShown) // a new anonymous user has saved nothing
        assertTrue(main.view(R.id.mainPremium).isShown)

        main.view(R.id.mainPremium).performClick()
        // Each click is checked right away because started removes the started intent, so the next
        // check sees only the next start.
        assertEquals(PurchasePremiumActivity::class.java.name, main.started())
        main.view(R.id.mainMoreOptions).performClick()
        assertEquals(MoreOptionsActivity::class.java.name, main.started())
    }

    @Test
    fun premiumUserHasNoPremiumButton() {
        MainPreference.setPremium(host.app) // a purchase, as billing would report it
        val main = launch()

        // INVISIBLE, not GONE, so the button still takes up its place in the layout.
        assertEquals(View.INVISIBLE, main.view(R.id.mainPremium).visibility)
        assertTrue(main.view(R.id.mainMoreOptions).isShown)
    }

    @Test
    fun fabOpensTheArcMenuWhoseOptionsStartTheCalculators() {
        val main = launch()
        val fab = main.view(R.id.financesMainAddButton)
        val arc = main.findViewById<ViewGroup>(R.id.financesMainArcLayout)
        val items = (0 until arc.childCount).map { arc.getChildAt(it) as ViewGroup }
        assertEquals(listOf("Juros simples", "Juros compostos"), items.map { (it.getChildAt(1) as TextView).text.toString() })
        assertTrue(items.none { it.isShown })

        fab.performClick()
        val fabAt = fab.inWindow()
        // Right after the click, before any animation time passes, every item sits at the FAB's
        // own position.
        assertTrue(items.all { it.inWindow().contentEquals(fabAt) }) // they come out of the FAB
        host.run(1000)
        assertTrue(main.view(R.id.financesMainOverlay).isShown)
        assertTrue(items.all { it.isShown && it.alpha == 1f })
        // fanned out above the FAB: simple interest to its right, compound interest to its left
        assertTrue(items.all { it.inWindow()[1] + it.height < fabAt[1] })
        // For example, with the FAB at x 500 and 100 wide, the centre is 550. Simple interest must
        // then start right of 550, and compound interest must end left of it.
        val fabCentreX = fabAt[0] + fab.width / 2
        assertTrue(items[0].inWindow()[0] > fabCentreX && items[1].inWindow()[0] + items[1].width < fabCentreX)

        // The first child of each item is its clickable part; the second holds the label read
        // above.
        items[0].getChildAt(0).performClick()
        assertEquals(SimpleInterestActivity::class.java.name, main.started())
        host.run(1000)
        // Picking an option also closes the menu, hiding the overlay and the items again.
        assertFalse(main.view(R.id.financesMainOverlay).isShown)
        assertTrue(items.none { it.isShown })

        fab.performClick()
        host.run(1000)
        items[1].getChildAt(0).performClick()
        assertEquals(CompoundInterestActivity::class.java.name, main.started())
        host.run(1000)

        fab.performClick()
        host.run(1000)
        // A tap on the overlay alone closes the open menu.
        main.view(R.id.financesMainOverlay).performClick()
        host.run(1000)
        assertFalse(main.view(R.id.financesMainOverlay).isShown)
        assertTrue(items.none { it.isShown })
    }

    @Test
    fun learnTabLoadsTheLearnUrlAndSavedCalculationsUnloadsIt() {
        val main = launch()
        // The defaults are set after launch but before the tab is opened, and the web view then
        // loads LEARN_URL.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(FinancesRemote.getDefaults() + ("learn_url" to LEARN_URL))
        val pager = main.findViewById<ViewPager>(R.id.financesMainViewPager)
        val menu = main.findViewById<BottomNavigationView>(R.id.financesMainBottomNav).menu
        val webView = main.findViewById<WebView>(R.id.webview)

        main.view(R.id.financesActionLearn).performClick()
        host.run()
        assertEquals(1, pager.currentItem)
        assertTrue(menu.getItem(2).isChecked)
        assertEquals(LEARN_URL, shadowOf(webView).lastLoadedUrl)
        assertFalse(main.view(R.id.empty_state).isShown)

        main.view(R.id.actionObjectives).performClick()
        host.run()
        assertEquals(0, pager.currentItem)
        assertTrue(menu.getItem(0).isChecked)
        // Leaving the tab loads about:blank rather than keeping the page.
        assertEquals("about:blank", shadowOf(webView).lastLoadedUrl)
    }

    @Test
    fun learnOfflineShowsTheEmptyState() {
        val main = launch()
        val connectivity = main.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no active default network, the Learn tab shows its empty state and never loads a
        // URL, as the null lastLoadedUrl shows.
        shadowOf(connectivity).setDefaultNetworkActive(false)

        main.view(R.id.financesActionLearn).performClick()
        host.run()
        assertTrue(main.view(R.id.empty_state).isShown)
        assertEquals("Sem conexão com a internet", main.findViewById<TextView>(R.id.appCompatTextView4).text.toString())
        assertFalse(main.view(R.id.webview).isShown)
        assertEquals(null, shadowOf(main.findViewById<WebView>(R.id.webview)).lastLoadedUrl)
    }

    @Test
    fun backGoesBackInTheLearnWebViewBeforeLeaving() {
        val main = launch()
        main.view(R.id.financesActionLearn).performClick()
        host.run()
        val webView = main.findViewById<WebView>(R.id.webview)
        shadowOf(webView).pushEntryToHistory("https://aprender.example/")
        // Two history entries give the web view a page to go back to.
        shadowOf(webView).pushEntryToHistory("https://aprender.example/artigo") // a link followed

        main.onBackPressed()
        host.run()
        // The first back is spent on the web view's history and the activity stays. The second has
        // nothing left to go back through, so the activity finishes.
        assertEquals(1, shadowOf(webView).goBackInvocations)
        assertFalse(main.isFinishing)

        main.onBackPressed()
        host.run()
        assertTrue(main.isFinishing)
    }

    /** The Learn tab open on [LEARN_URL], and its web view. */
    private fun MainActivity.learn(): WebView {
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(FinancesRemote.getDefaults() + ("learn_url" to LEARN_URL))
        view(R.id.financesActionLearn).performClick()
        host.run()
        return findViewById(R.id.webview)
    }

    /** The page in the web view follows [url], as a tap on a link does. */
    private fun WebView.follow(url: String) {
        // shouldOverrideUrlLoading returning true means the client took the link itself; only
        // otherwise does the web view load it, as WebView does for a tapped link.
        if (!shadowOf(this).webViewClient.shouldOverrideUrlLoading(this, url)) loadUrl(url)
    }

    @Test
    fun anIntentLinksFallbackOutsideOurDomainOpensOutsideAndNotInTheLearnWebView() {
        val webView = launch().learn()

        // The fallback address is percent-encoded in the S.browser_fallback_url extra; the outside
        // intent below carries it decoded.
        webView.follow("intent://oferta#Intent;scheme=outroapp;package=com.outro.app;S.browser_fallback_url=https%3A%2F%2Foutro.example%2Foferta;end")
        host.run(3000)
        // The web view stays on the Learn page, so the link never loads inside it.
        assertEquals(LEARN_URL, shadowOf(webView).lastLoadedUrl)
        assertEquals("https://outro.example/oferta", host.outside.single().dataString)
    }

    @Test
    fun anOutsideLinkLeftBeforeItsRedirectDoesNotBlockTheNextOne() {
        val main = launch()
        val webView = main.learn()

        webView.follow("https://outro.example/um")
        host.run(1000)
        main.view(R.id.mainMoreOptions).performClick() // the user leaves within the 2.5 s
        host.run()
        // Finishing the more-options screen brings the user back to main, and the first redirect
        // has been dropped, since nothing went out.
        host.top!!.finish()
        host.run()
        assertEquals(main, host.top)
        assertTrue(host.outside.isEmpty())

        webView.follow("https://outro.example/dois")
        host.run(3000)
        // A fresh link still goes out after its delay, so the dropped one left nothing behind that
        // blocks it.
        assertEquals("https://outro.example/dois", host.outside.single().dataString)
    }

    @Test
    @Config(qualifiers = "en-rUS")
    fun outsidePortugueseTheMenuIsGoneAndThePagesStillTurn() {
        val main = launch()
        assertEquals(0, main.findViewById<BottomNavigationView>(R.id.financesMainBottomNav).menu.size())
        val pager = main.findViewById<ViewPager>(R.id.financesMainViewPager)

        // the pager's scroll actions, as TalkBack or a keyboard turn its pages
        assertTrue(pager.performAccessibilityAction(AccessibilityNodeInfo.ACTION_SCROLL_FORWARD, null))
        host.run()
        pager.computeScroll() // the frame that ends the smooth scroll
        assertEquals(1, pager.currentItem)
        assertTrue(pager.performAccessibilityAction(AccessibilityNodeInfo.ACTION_SCROLL_BACKWARD, null))
        host.run()
        assertEquals(0, pager.currentItem)
    }

    private companion object {
        /**
         * The learn address given to remote config; the assertions compare the web view's loaded
         * URL with it.
         */
        const val LEARN_URL = "https://aprender.example/financas"
    }
}
