/*
 * Splash floor on the mid interstitial unit. build blanks this id when it repeats the expensive
 * one, which removes this floor.
 */
package com.garbetec.irinterstitial.services.interstitial.splash

import android.content.Context
import com.garbetec.irinterstitial.init.ConfigUtil
import com.garbetec.irinterstitial.services.interstitial.AbsIRInterstitialAd

/**
 * The splash screen's interstitial on the mid-floor unit.
 */
class IRSplashMidInterstitialAd(context: Context) : AbsIRInterstitialAd(context) {
    override fun getAdUnitId(): String {
        return ConfigUtil.MID_INTERSTITIAL_ID
    }
}
