package com.garbetec.irinterstitial.services.interstitial

import android.app.Activity
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.garbetec.irinterstitial.init.IRAds
import com.garbetec.irinterstitial.services.interstitial.rewarded.AbsIRRewardedInterstitialAd
import com.garbetec.irinterstitial.services.interstitial.rewarded.IRExpensiveRewardedInterstitialAd
import com.garbetec.irinterstitial.services.interstitial.rewarded.IRMidRewardedInterstitialAd
import com.garbetec.irinterstitial.services.interstitial.rewarded.IRRewardedInterstitialAd
import com.garbetec.irinterstitial.services.interstitial.splash.IRSplashExpensiveInterstitialAd
import com.garbetec.irinterstitial.services.interstitial.splash.IRSplashInterstitialAd
import com.garbetec.irinterstitial.services.interstitial.splash.IRSplashMidInterstitialAd
import kotlinx.coroutines.withTimeoutOrNull
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Interstitials by floor: the expensive unit first, then the mid floor, then the base unit. Floors
 * without a unit id are skipped. The ads are the Koin singles of di/Modules, so what one service
 * loads another can show.
 */
class IRInterstitialService(private val activity: Activity) : KoinComponent {

    private val expensive: IRExpensiveInterstitialAd by inject()
    private val mid: IRMidFloorInterstitialAd by inject()
    private val base: IRInterstitialAd by inject()
    private val splashExpensive: IRSplashExpensiveInterstitialAd by inject()
    private val splashMid: IRSplashMidInterstitialAd by inject()
    private val splash: IRSplashInterstitialAd by inject()
    private val rewardedExpensive: IRExpensiveRewardedInterstitialAd by inject()
    private val rewardedMid: IRMidRewardedInterstitialAd by inject()
    private val rewarded: IRRewardedInterstitialAd by inject()

    private val interstitialFloors get() = listOf(expensive, mid, base).filter { it.getAdUnitId().isNotBlank() }

    private val splashFloors get() = listOf(splashExpensive, splashMid, splash).filter { it.getAdUnitId().isNotBlank() }

    private val rewardedFloors get() = listOf(rewardedExpensive, rewardedMid, rewarded).filter { it.getAdUnitId().isNotBlank() }

    /** Preloads an interstitial on the highest floor that fills; a failed floor hands on to the next. */
    fun requestInterstitialWithFloor() = requestInterstitial(interstitialFloors)

    private fun requestInterstitial(floors: List<AbsIRInterstitialAd>) {
        floors.firstOrNull()?.requestNewInterstitial(activity, false, object : IRInterstitialListener {
            override fun onAdClosed() {}
            override fun onNotLoaded() {}
            override fun onFailed() = requestInterstitial(floors.drop(1))
        })
    }

    fun requestRewardedInterstitialWithFloor() = requestRewardedInterstitial(rewardedFloors)

    private fun requestRewardedInterstitial(floors: List<AbsIRRewardedInterstitialAd>) {
        floors.firstOrNull()?.requestNewRewardedInterstitial { requestRewardedInterstitial(floors.drop(1)) }
    }

    /**
     * Shows the preloaded interstitial of the highest floor that holds one. The listener hears
     * onAdClosed when it is dismissed, or onFailed when no floor holds an ad.
     */
    fun showInterstitial(adListener: IRInterstitialListener) = show(interstitialFloors, adListener)

    private fun show(floors: List<AbsIRInterstitialAd>, adListener: IRInterstitialListener) {
        val ad = floors.firstOrNull() ?: return adListener.onFailed()
        ad.load(activity, false, object : IRInterstitialListener {
            override fun onAdClosed() = adListener.onAdClosed()
            override fun onNotLoaded() = adListener.onNotLoaded()
            override fun onFailed() = show(floors.drop(1), adListener)
        })
    }

    /** A fresh splash interstitial from the highest floor that fills within the timeout; null for premium users. */
    suspend fun getSplashInterstitial(timeout: Long): InterstitialAd? {
        if (IRAds.isPremium(activity)) return null
        return withTimeoutOrNull(timeout) { splashFloors.firstNotNullOfOrNull { it.awaitInterstitial() } }
    }
}
