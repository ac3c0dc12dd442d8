/*
 * Provides default handlers for rewarded-video events that only log through Logger, so nothing is
 * written unless logging was enabled. Subclasses override the events they act on and can call
 * super to keep the log line.
 */
package com.garbetec.irinterstitial.utils

import android.app.Activity
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd

/**
 * Rewarded video events; each one is logged, and subclasses override those they act on.
 */
abstract class AbstractRewardedVideoAdListener(protected val activity: Activity) {

    open fun onAdDismissedFullScreenContent() {
        Logger.log(TAG, "onAdDismissedFullScreenContent")
    }

    /**
     * Failures go to the error level with their code, which sets them apart from the debug-level
     * lines of the other events.
     */
    open fun onAdFailedToShowFullScreenContent(adError: AdError) {
        Logger.logError(TAG, "onAdFailedToShowFullScreenContent: ${adError.code} - ${adError.message}")
    }

    open fun onAdShowedFullScreenContent() {
        Logger.log(TAG, "onAdShowedFullScreenContent")
    }

    open fun onUserEarnedReward() {
        Logger.log(TAG, "onUserEarnedReward")
    }

    open fun onAdFailedToLoad(loadAdError: LoadAdError) {
        Logger.logError(TAG, "onAdFailedToLoad: ${loadAdError.code} - ${loadAdError.message}")
    }

    open fun onAdLoaded(rewardedAd: RewardedAd) {
        Logger.log(TAG, "onAdLoaded")
    }

    private companion object {
        const val TAG = "IRAds_Rewarded"
    }
}
