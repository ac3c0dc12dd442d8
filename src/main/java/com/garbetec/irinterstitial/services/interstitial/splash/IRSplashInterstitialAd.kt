package com.garbetec.irinterstitial.services.interstitial.splash

import android.content.Context
import com.garbetec.irinterstitial.init.ConfigUtil
import com.garbetec.irinterstitial.services.interstitial.AbsIRInterstitialAd

/**
 * The splash screen's interstitial on the base unit, held apart from the one shown between screens.
 */
class IRSplashInterstitialAd(context: Context) : AbsIRInterstitialAd(context) {
    override fun getAdUnitId(): String {
        return ConfigUtil.INTERSTITIAL_ID
    }
}
