/*
 * Reads the mid rewarded-interstitial unit from ConfigUtil on each call. A blank value removes
 * this floor from the chain.
 */
package com.garbetec.irinterstitial.services.interstitial.rewarded

import android.content.Context
import com.garbetec.irinterstitial.init.ConfigUtil

/**
 * Rewarded interstitial on the mid-floor unit.
 */
class IRMidRewardedInterstitialAd(context: Context) : AbsIRRewardedInterstitialAd(context) {
    override fun getAdUnitId(): String {
        return ConfigUtil.MID_REWARDED_INTERSTITIAL_ID
    }
}
