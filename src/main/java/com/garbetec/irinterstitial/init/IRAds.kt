package com.garbetec.irinterstitial.init

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.garbetec.irinterstitial.preferences.MainPreference
import com.garbetec.irinterstitial.services.interstitial.IRInterstitialListener
import com.garbetec.irinterstitial.services.interstitial.IRInterstitialService
import com.garbetec.irinterstitial.views.SplashActivity

/**
 * The ads of one screen. Premium users see none: every call goes straight to what follows the ad.
 */
class IRAds private constructor(val activity: Activity) {

    /** False while the screen is stopped, so no interstitial is shown over another screen. */
    private var visible = true

    fun openSplashScreen() {
        activity.startActivity(Intent(activity, SplashActivity::class.java))
    }

    /**
     * Shows the preloaded interstitial, if any; with finish set, the screen closes when the ad is
     * dismissed, or at once when there is none to show.
     */
    @JvmOverloads
    fun showInterstitial(finish: Boolean = false) {
        afterInterstitial { if (finish) activity.finish() }
    }

    /** Replaces the container's content with the fragment once the interstitial, if any, is dismissed. */
    fun showInterstitialBeforeFragment(fragment: Fragment, containerId: Int, activity: AppCompatActivity) {
        afterInterstitial {
            activity.supportFragmentManager.beginTransaction().replace(containerId, fragment).commit()
        }
    }

    private fun afterInterstitial(then: () -> Unit) {
        if (isPremium(activity) || !visible) return then()
        IRInterstitialService(activity).showInterstitial(object : IRInterstitialListener {
            override fun onAdClosed() = then()
            override fun onNotLoaded() {}
            override fun onFailed() = then()
        })
    }

    /** Loads a native ad into adView, shown in container; see IRBanner. */
    fun loadNativeAd(container: ViewGroup, hideOnFail: Boolean, adView: View) {
        IRBanner.loadNativeAd(adView, hideOnFail, container)
    }

    fun onResume() {
        visible = true
    }

    fun onStop() {
        visible = false
    }

    companion object {
        @JvmStatic
        fun newInstance(activity: Activity) = IRAds(activity)

        /**
         * True while the product is bought, a subscription is active or rewarded premium days
         * last (MainPreference).
         */
        @JvmStatic
        fun isPremium(context: Context?): Boolean = context != null && MainPreference.isPremium(context)
    }
}
