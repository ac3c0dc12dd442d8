package com.garbetec.irinterstitial.services.interstitial.rewarded

import android.content.Context
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback
import com.garbetec.irinterstitial.preferences.MainPreference
import com.garbetec.irinterstitial.utils.Logger

/**
 * Holds at most one loaded rewarded interstitial per instance, as AbsIRInterstitialAd does for
 * interstitials.
 */
abstract class AbsIRRewardedInterstitialAd(val context: Context) {
    private var rewardedInterstitialAd: RewardedInterstitialAd? = null

    abstract fun getAdUnitId(): String

    /**
     * Loads an ad to hold unless one is held or the user is premium; onFailed runs when the load
     * fails.
     */
    fun requestNewRewardedInterstitial(onFailed: () -> Unit) {
        if (rewardedInterstitialAd != null || MainPreference.isPremium(context)) return

        RewardedInterstitialAd.load(context, getAdUnitId(), AdRequest.Builder().build(), object : RewardedInterstitialAdLoadCallback() {
            override fun onAdLoaded(ad: RewardedInterstitialAd) {
                Logger.log(TAG, "Rewarded interstitial loaded")
                rewardedInterstitialAd = ad
            }

            override fun onAdFailedToLoad(adError: LoadAdError) {
                Logger.logError(TAG, "Rewarded interstitial failed to load: ${adError.message}")
                rewardedInterstitialAd = null
                onFailed()
            }
        })
    }

    private companion object {
        const val TAG = "IRAds_RewardedInterstitial"
    }
}
