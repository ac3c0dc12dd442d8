package com.garbetec.irinterstitial.init

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.nativead.NativeAdView
import com.garbetec.irinterstitial.utils.Logger

/**
 * Native ads, by floor: the expensive unit first, then the mid floor, then the base unit (units
 * without an id are skipped). The container shows once an ad fills the ad view; with hideOnFail it
 * is hidden while none has, so the screen keeps no empty space for an ad.
 */
object IRBanner {
    private const val TAG = "IRAds_Native"

    fun initialize(context: Context) {
        MobileAds.initialize(context)
    }

    /** adView is a NativeAdView or, in older layouts, a UnifiedNativeAdView. */
    fun loadNativeAd(adView: View, hideOnFail: Boolean, container: ViewGroup) {
        if (IRAds.isPremium(container.context)) {
            container.visibility = View.GONE
            return
        }
        if (hideOnFail) container.visibility = View.GONE
        val units = listOf(ConfigUtil.EXPENSIVE_NATIVE_ID, ConfigUtil.MID_NATIVE_ID, ConfigUtil.NATIVE_ID)
            .filter { it.isNotBlank() }
        load(units, adView, container)
    }

    private fun load(units: List<String>, adView: View, container: ViewGroup) {
        val unit = units.firstOrNull() ?: return
        AdLoader.Builder(container.context, unit)
            .forNativeAd { ad ->
                (adView as? NativeAdView)?.setNativeAd(ad)
                container.visibility = View.VISIBLE
            }
            .withAdListener(object : AdListener() {
                override fun onAdFailedToLoad(error: LoadAdError) {
                    Logger.logError(TAG, "Native ad failed to load: ${error.message}")
                    load(units.drop(1), adView, container)
                }
            })
            .build()
            .loadAd(AdRequest.Builder().build())
    }
}
