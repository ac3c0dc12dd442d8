/*
 * Wraps IRRewardedVideoAd for one activity, adds a premium check and relays ad lifecycle events to
 * a caller-supplied OnRewardedVideoListener. showRewardedVideo passes an adapter into load: if an
 * ad is already held it is shown, otherwise one is requested, and with force set the loaded ad is
 * shown only when a content callback is already attached to it. requestRewardedVideo only
 * preloads. Both entry points return at once for premium users.
 */
package com.garbetec.irinterstitial.services

import android.app.Activity
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.garbetec.irinterstitial.init.IRAds
import com.garbetec.irinterstitial.preferences.MainPreference
import com.garbetec.irinterstitial.utils.AbstractRewardedVideoAdListener

class IRRewardedVideoAdService(val activity: Activity) {

    /**
     * One holder per service, so a later show call reuses an ad cached by an earlier request on
     * this same instance.
     */
    private val rewardedVideo = IRRewardedVideoAd(activity)

    interface OnRewardedVideoListener {
        fun onAdDismissedFullScreenContent()
        fun onAdFailedToShowFullScreenContent(adError: AdError)
        fun onAdShowedFullScreenContent()
        fun onAdFailedToLoad(loadAdError: LoadAdError)
        fun onAdLoaded(rewardedAd: RewardedAd)

        fun onUserEarnedReward()
    }

    /**
     * Start the rewarded video process.
     */
    fun showRewardedVideo(listener: OnRewardedVideoListener) {
        // Uses force true and thenBecomePremium false.
        showRewardedVideo(true, false, listener)
    }

    /**
     * Start the rewarded video process.
     */
    fun showRewardedVideo(force: Boolean, listener: OnRewardedVideoListener) {
        showRewardedVideo(force, false, listener)
    }

    /**
     * Start the rewarded video process.
     * @param thenBecomePremium if true, the user will be rewarded with the removal of ads for a certain amount of time.
     */
    fun showRewardedVideo(force: Boolean = true, thenBecomePremium: Boolean = false, listener: OnRewardedVideoListener) {
        // Returns before any listener call, so a premium user gets no event at all.
        if (IRAds.isPremium(activity)) return

        // Each override runs the base adapter first, then forwards the same event to the caller's
        // listener.
        rewardedVideo.load(force, thenBecomePremium, object :
            AbstractRewardedVideoAdListener(activity) {

            override fun onAdDismissedFullScreenContent() {
                super.onAdDismissedFullScreenContent()
                listener.onAdDismissedFullScreenContent()
                // Reset after the caller's handler, so during that handler the stored flag still
                // holds what the reward callback wrote.
                MainPreference.setWasRewarded(activity, false)
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                super.onAdFailedToShowFullScreenContent(adError)
                listener.onAdFailedToShowFullScreenContent(adError)
            }

            override fun onAdShowedFullScreenContent() {
                super.onAdShowedFullScreenContent()
                listener.onAdShowedFullScreenContent()
            }

            override fun onUserEarnedReward() {
                super.onUserEarnedReward()
                listener.onUserEarnedReward()
            }

            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                super.onAdFailedToLoad(loadAdError)
                listener.onAdFailedToLoad(loadAdError)
            }

            override fun onAdLoaded(rewardedAd: RewardedAd) {
                super.onAdLoaded(rewardedAd)
                listener.onAdLoaded(rewardedAd)
            }

        })
    }

    /**
     * Request a new rewarded video ad.
     *
     * @param listener the listener to handle events in the ad lifecycle.
     */
    fun requestRewardedVideo(force: Boolean = false, listener: AbstractRewardedVideoAdListener?) {
        if (IRAds.isPremium(activity)) return

        // force defaults to false here, so the ad is only cached for a later show unless a caller
        // passes true.
        rewardedVideo.requestRewardedVideoAd(force, listener)
    }

}
