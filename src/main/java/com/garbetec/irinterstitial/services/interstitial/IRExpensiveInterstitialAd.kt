/*
 * Interstitial ad whose loads use the expensive interstitial unit ID from ConfigUtil.
 */
package com.garbetec.irinterstitial.services.interstitial

import android.content.Context
import com.garbetec.irinterstitial.init.ConfigUtil

class IRExpensiveInterstitialAd(context: Context) : AbsIRInterstitialAd(context) {
    override fun getAdUnitId(): String {
        return ConfigUtil.EXPENSIVE_INTERSTITIAL_ID
    }
}
