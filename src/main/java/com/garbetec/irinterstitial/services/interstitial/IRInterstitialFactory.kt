/*
 * Picks the interstitial subclass for a version value and passes the IRAds instance's activity as
 * its context.
 */
package com.garbetec.irinterstitial.services.interstitial

import com.garbetec.irinterstitial.enums.IRInterstitialVersionEnum
import com.garbetec.irinterstitial.init.IRAds

class IRInterstitialFactory(private val adsInstance: IRAds) {

    fun create(interstitialVersionEnum: IRInterstitialVersionEnum?): AbsIRInterstitialAd {
        // A null version, or any value other than the two listed, gives the default
        // IRInterstitialAd.
        return when (interstitialVersionEnum) {
            IRInterstitialVersionEnum.EXPENSIVE_INTERSTITIAL -> IRExpensiveInterstitialAd(adsInstance.activity)
            IRInterstitialVersionEnum.MID_FLOOR_INTERSTITIAL -> IRMidFloorInterstitialAd(adsInstance.activity)
            else -> IRInterstitialAd(adsInstance.activity)
        }
    }
}
