package com.garbetec.irinterstitial.services

import android.app.Activity
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.garbetec.irinterstitial.init.ConfigUtil
import com.garbetec.irinterstitial.init.IRAds
import com.garbetec.irinterstitial.preferences.MainPreference
import com.garbetec.irinterstitial.utils.AbstractRewardedVideoAdListener

/**
 * Holds at most one loaded ad at a time. It is cleared when the ad is dismissed, fails to show or
 * fails to load.
 */
class IRRewardedVideoAd(private val activity: Activity) {
    private var rewardedAd: RewardedAd? = null

    /**
     * Load a new rewarded video ad.
     *
     * @param thenBecomePremium if true, the user will be rewarded with the removal of ads for a certain amount of time.
     * @param adListener the listener to handle events in the ad lifecycle.
     */
    fun load(
        force: Boolean,
        thenBecomePremium: Boolean,
        adListener: AbstractRewardedVideoAdListener
    ) {

        if (IRAds.isPremium(activity)) return

        // A cached ad is shown right away. Without one, this call only starts a load, and nothing
        // is shown until a later call or the force path.
        if (rewardedAd != null) {
            rewardedAd?.fullScreenContentCallback = object : FullScreenContentCallback() {

                override fun onAdDismissedFullScreenContent() {
                    // Called when fullscreen content is dismissed.
                    rewardedAd = null

                    // Dismissing drops the used ad and preloads the next one with the same force
                    // flag.
                    requestRewardedVideoAd(force, adListener)
                }

                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    // Called when fullscreen content failed to show.
                    rewardedAd?.fullScreenContentCallback = null
                    rewardedAd = null

                    adListener.onAdFailedToShowFullScreenContent(adError)
                }

                override fun onAdShowedFullScreenContent() {
                    // Called when fullscreen content is shown.
                    adListener.onAdShowedFullScreenContent()
                }

            }

            // The reward records wasRewarded. With thenBecomePremium, the reward amount is stored
            // as premium days.
            rewardedAd?.show(activity) {
                MainPreference.setWasRewarded(activity, true)
                if (thenBecomePremium) {
                    MainPreference.setDaysPremium(activity, it.amount)
                }
            }
        } else {
            requestRewardedVideoAd(force, adListener)
        }

    }

    /**
     * Request a new rewarded video ad.
     *
     * @param listener the listener to handle events in the ad lifecycle.
     */
    fun requestRewardedVideoAd(force: Boolean, listener: AbstractRewardedVideoAdListener?) {

        // With no rewarded ad unit configured, nothing loads and the listener gets no callback.
        if (ConfigUtil.REWARDED_VIDEO_ID.isNullOrBlank()) return

        // Does nothing while an ad is held, so repeated calls never start overlapping loads.
        if (rewardedAd != null) return

        RewardedAd.load(
            activity,
            ConfigUtil.REWARDED_VIDEO_ID,
            AdRequest.Builder().build(),
            object : RewardedAdLoadCallback() {
                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    rewardedAd = null

                    listener?.onAdFailedToLoad(loadAdError)

                }

                override fun onAdLoaded(ad: RewardedAd) {
                    rewardedAd = ad

                    // Showing on load needs both force and a content callback already on the new
                    // ad. This reward lambda records nothing.
                    if (force && rewardedAd!!.fullScreenContentCallback != null)
                        ad.show(activity) {

                        }
                }
            }
        )
    }
}
