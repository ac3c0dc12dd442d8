/*
 * Splash floor on the expensive interstitial unit, which IRAdsInit.build sets. A blank id drops it
 * from IRInterstitialService's splash floors.
 */
package com.garbetec.irinterstitial.services.interstitial.splash

import android.content.Context
import com.garbetec.irinterstitial.init.ConfigUtil
import com.garbetec.irinterstitial.services.interstitial.AbsIRInterstitialAd

/**
 * The splash screen's interstitial on the expensive unit.
 */
class IRSplashExpensiveInterstitialAd(context: Context) : AbsIRInterstitialAd(context) {
    override fun getAdUnitId(): String {
        return ConfigUtil.EXPENSIVE_INTERSTITIAL_ID
    }
}
