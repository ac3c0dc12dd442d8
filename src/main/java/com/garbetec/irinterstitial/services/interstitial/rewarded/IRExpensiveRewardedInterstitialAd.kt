/*
 * Reads the expensive rewarded-interstitial unit from ConfigUtil on each call. While it is blank,
 * IRInterstitialService skips this floor.
 */
package com.garbetec.irinterstitial.services.interstitial.rewarded

import android.content.Context
import com.garbetec.irinterstitial.init.ConfigUtil

/**
 * Rewarded interstitial on the expensive unit.
 */
class IRExpensiveRewardedInterstitialAd(context: Context) : AbsIRRewardedInterstitialAd(context) {
    override fun getAdUnitId(): String {
        return ConfigUtil.EXPENSIVE_REWARDED_INTERSTITIAL_ID
    }
}
