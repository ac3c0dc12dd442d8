/*
 * Interstitial ad whose loads use the default interstitial unit ID from ConfigUtil.
 */
package com.garbetec.irinterstitial.services.interstitial

import android.content.Context
import com.garbetec.irinterstitial.init.ConfigUtil

class IRInterstitialAd(context: Context): AbsIRInterstitialAd(context){
    override fun getAdUnitId(): String {
        return ConfigUtil.INTERSTITIAL_ID
    }
}
