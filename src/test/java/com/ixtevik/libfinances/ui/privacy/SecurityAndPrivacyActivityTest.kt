/*
 * Robolectric tests of the finances and the commons security and privacy screens. Both must list
 * the texts of Security.list() in order and open their own privacy policy page. The finances
 * policy page must load Links.privacyLink and return to the list on its toolbar arrow. A last test
 * closes the policy page and then calls its WebViewClient's onPageFinished, which passes as long
 * as that call does not throw once the activity is gone.
 */
package com.ixtevik.libfinances.ui.privacy

import android.app.Activity
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.callelor.reginaldo.juroscompostos.start.AppHost
import com.ixtevik.commons.ui.security.model.Security
import com.ixtevik.libfinances.R
import com.ixtevik.libfinances.helpers.Links
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import com.ixtevik.commons.ui.security.ui.activity.PrivacyPolicyActivity as CommonsPrivacyPolicyActivity
import com.ixtevik.commons.ui.security.ui.activity.SecurityAndPrivacyActivity as CommonsSecurityAndPrivacyActivity

@RunWith(RobolectricTestRunner::class)
class SecurityAndPrivacyActivityTest {

    @get:Rule
    val host = AppHost()

    /**
     * Each row is scrolled to and the host run before it is read, because a RecyclerView binds
     * view holders only for rows on screen and findViewHolderForAdapterPosition gives null for the
     * rest.
     */
    private fun itemTexts(activity: Activity): List<String> {
        val list = activity.findViewById<RecyclerView>(R.id.rvSecurity)
        return (0 until list.adapter!!.itemCount).map {
            list.scrollToPosition(it)
            host.run(100)
            list.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.tvTitle).text.toString()
        }
    }

    @Test
    fun showsTheFourItemsAndOpensThePrivacyPolicyPage() {
        val screen = host.start(host.intentFor(SecurityAndPrivacyActivity::class.java.name))!!
        assertEquals(Security.list().map { it.text }, itemTexts(screen))

        screen.findViewById<View>(R.id.btPrivacyPolicy).performClick()
        host.run()
        val policy = host.top!!
        // The class is compared exactly, so the commons PrivacyPolicyActivity of the same simple
        // name would fail here.
        assertEquals(PrivacyPolicyActivity::class.java, policy.javaClass)
        assertEquals(Links.privacyLink, shadowOf(policy.findViewById<WebView>(R.id.webView)).lastLoadedUrl)

        // each toolbar's back arrow returns one screen
        (policy.findViewById<View>(R.id.privacyPolicyToolbar) as androidx.appcompat.widget.Toolbar).navigationView().performClick()
        host.run()
        assertEquals(screen, host.top)
    }

    @Test
    fun theCommonsScreenShowsTheSameItemsAndOpensItsPolicyPage() {
        val screen = host.start(host.intentFor(CommonsSecurityAndPrivacyActivity::class.java.name))!!
        assertEquals(Security.list().map { it.text }, itemTexts(screen))

        screen.findViewById<View>(R.id.btPrivacyPolicy).performClick()
        host.run()
        assertEquals(CommonsPrivacyPolicyActivity::class.java, host.top!!.javaClass)
    }

    @Test
    fun thePolicyPageFinishingAfterItsScreenClosed() {
        val policy = host.start(host.intentFor(PrivacyPolicyActivity::class.java.name))!!
        val webView = policy.findViewById<WebView>(R.id.webView)
        policy.finish()
        host.run()
        assertEquals(null, host.top)

        // the page goes on loading and reports its end to the closed screen
        shadowOf(webView).webViewClient.onPageFinished(webView, Links.privacyLink)
    }

    /**
     * Takes the first ImageButton child, the view a Toolbar creates for its navigation icon; first
     * throws if the toolbar has none.
     */
    private fun androidx.appcompat.widget.Toolbar.navigationView(): View =
        (0 until childCount).map { getChildAt(it) }.first { it is android.widget.ImageButton }
}
