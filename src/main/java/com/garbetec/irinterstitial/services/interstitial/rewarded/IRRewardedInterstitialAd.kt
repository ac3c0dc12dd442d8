/*
 * The last rewarded-interstitial floor, reached only after the expensive and mid floors fail or
 * are blank.
 */
package com.garbetec.irinterstitial.services.interstitial.rewarded

import android.content.Context
import com.garbetec.irinterstitial.init.ConfigUtil

/**
 * Default rewarded interstitial, on the base unit.
 */
class IRRewardedInterstitialAd(context: Context) : AbsIRRewardedInterstitialAd(context) {
    override fun getAdUnitId(): String {
        return ConfigUtil.REWARDED_INTERSTITIAL_ID
    }
}
