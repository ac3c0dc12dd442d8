package com.garbetec.irinterstitial.services.interstitial

import android.content.Context
import com.garbetec.irinterstitial.init.ConfigUtil

/**
 * Variant that loads the mid-floor interstitial unit set in ConfigUtil.
 */
class IRMidFloorInterstitialAd(context: Context) : AbsIRInterstitialAd(context) {
    override fun getAdUnitId(): String {
        return ConfigUtil.MID_INTERSTITIAL_ID
    }
}
