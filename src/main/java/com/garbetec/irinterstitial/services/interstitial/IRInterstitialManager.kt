/*
 * Requests and shows one interstitial ad and picks the unit ID by floor: the expensive ID first,
 * then the mid ID, then the plain ID, skipping any that is null or empty. A failed load falls back
 * down the same chain. When no ID is left, the activity is closed if finish is set and the
 * callback gets onFailed. Showing attaches a content callback that clears the stored ad, preloads
 * the next one on show, and with finish set closes the activity on dismiss or on a failed show.
 * Instances can only be built inside the class, through its private constructor.
 */
package com.garbetec.irinterstitial.services.interstitial

import android.app.Activity
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.garbetec.irinterstitial.enums.FloorEnum
import com.garbetec.irinterstitial.init.ConfigUtil
import com.garbetec.irinterstitial.preferences.MainPreference
import com.garbetec.irinterstitial.utils.Logger

@Deprecated("Reserved for future use")
class IRInterstitialManager private constructor(){
    /**
     * Non-null only between a successful load and its show or failed show; any request made while
     * it is set returns at once.
     */
    private var interstitialAd: InterstitialAd? = null


    fun requestInterstitial(
        activity: Activity,
        force: Boolean,
        finish: Boolean,
        callback: IRInterstitialListener? = null,
    ) {
        // The public entry always starts at the high floor, and the private overload falls through
        // to lower floors.
        requestInterstitial(activity, FloorEnum.HIGH_FLOOR, force, finish, callback)
    }

    fun showInterstitial(
        activity: Activity,
        force: Boolean,
        finish: Boolean,
        callback: IRInterstitialListener?,
    ) {
        // With no ad ready, the caller gets onNotLoaded and a load starts with the same arguments,
        // so with force set the ad is shown once it loads.
        if (interstitialAd == null) {
            callback?.onNotLoaded()
            requestInterstitial(activity, force, finish, callback)
            return
        }

        setFullScreenContentCallback(activity, finish, callback)
        interstitialAd?.show(activity)

    }

    private fun requestInterstitial(
        activity: Activity,
        floorEnum: FloorEnum,
        force: Boolean,
        finish: Boolean,
        callback: IRInterstitialListener? = null,
    ) {
        if (interstitialAd != null) return
        // Premium users get no ad and no callback, but finish still closes the activity.
        if (MainPreference.isPremium(activity)){
            if (finish) activity.finish()
            return
        }

        // Example: with the expensive ID empty and the mid ID set, one recursive call at MID_FLOOR
        // loads the mid ID. With all three IDs empty, the NO_FLOOR branch throws.
        val adUnitID =
            when (floorEnum) {
                FloorEnum.HIGH_FLOOR -> {
                    if (isIdValid(ConfigUtil.EXPENSIVE_INTERSTITIAL_ID)) {
                        ConfigUtil.EXPENSIVE_INTERSTITIAL_ID
                    } else {
                        requestInterstitial(activity, FloorEnum.MID_FLOOR, force, finish, callback)
                        return
                    }
                }
                FloorEnum.MID_FLOOR -> {
                    if (isIdValid(ConfigUtil.MID_INTERSTITIAL_ID)) {
                        ConfigUtil.MID_INTERSTITIAL_ID
                    } else {
                        requestInterstitial(activity, FloorEnum.NO_FLOOR, force, finish, callback)
                        return
                    }
                }
                FloorEnum.NO_FLOOR -> {
                    if (isIdValid(ConfigUtil.INTERSTITIAL_ID)) {
                        ConfigUtil.INTERSTITIAL_ID
                    } else {
                        throw IllegalArgumentException("Must set at least one ID before requesting an interstitial AD")
                    }
                }
            }
        performRequest(activity, adUnitID, force, finish, callback)
    }


    private fun performRequest(
        activity: Activity,
        adUnitId: String,
        force: Boolean,
        finish: Boolean,
        callback: IRInterstitialListener? = null,
    ) {
        val adRequest = AdRequest.Builder().build()


        InterstitialAd.load(
            activity,
            adUnitId,
            adRequest,
            object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(ad: InterstitialAd) {
                    Logger.logInfo(TAG, "onAdLoaded")
                    interstitialAd = ad
                    // showInterstitial now finds the stored ad non-null and shows it straight
                    // away.
                    if (force) {
                        showInterstitial(activity, force, finish, callback)
                    }
                }

                override fun onAdFailedToLoad(adError: LoadAdError) {
                    Logger.logError(TAG, "onAdFailedToLoad: ${adError.code} - ${adError.message}")
                    interstitialAd = null
                    // Fall back to the next lower floor ID that is set and differs from this one
                    if (adUnitId == ConfigUtil.EXPENSIVE_INTERSTITIAL_ID && isIdValid(ConfigUtil.MID_INTERSTITIAL_ID) && adUnitId != ConfigUtil.MID_INTERSTITIAL_ID) {
                        // Example: the expensive ID fails with the mid ID set, so the mid ID is
                        // retried; if that fails, the else-if retries the plain ID; if the plain
                        // ID fails or is unset, the flow ends in finish and onFailed. The
                        // inequality checks stop a retry of the same ID when two floors share one.
                        // Retries call performRequest directly and skip the floor checks in
                        // requestInterstitial.
                        performRequest(activity, ConfigUtil.MID_INTERSTITIAL_ID, force, finish, callback)
                    } else if (adUnitId != ConfigUtil.INTERSTITIAL_ID && isIdValid(ConfigUtil.INTERSTITIAL_ID)) {
                        performRequest(activity, ConfigUtil.INTERSTITIAL_ID, force, finish, callback)
                    } else {
                        // A load failure reaches the caller only here, after every fallback.
                        if (finish) activity.finish()
                        callback?.onFailed()
                    }
                }
            })
    }

    private fun setFullScreenContentCallback(
        activity: Activity,
        finish: Boolean,
        callback: IRInterstitialListener?,
    ) {
        if (interstitialAd == null) return

        interstitialAd?.fullScreenContentCallback =
            object : FullScreenContentCallback() {
                override fun onAdShowedFullScreenContent() {
                    Logger.log(TAG, "onAdShowedFullScreenContent")
                    // Clearing the ad first lets the preload below get past the early return in
                    // requestInterstitial. The preload passes force and finish as false with no
                    // callback, so it neither shows an ad nor closes anything.
                    interstitialAd = null
                    requestInterstitial(activity, false, false)
                }

                override fun onAdDismissedFullScreenContent() {
                    Logger.log(TAG, "onAdDismissedFullScreenContent")
                    // The activity closes only after the ad is dismissed, and before the callback
                    // runs.
                    if (finish) activity.finish()
                    callback?.onAdClosed()
                }

                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    Logger.logError(TAG, "onAdFailedToShowFullScreenContent: ${adError.code} - ${adError.message}")
                    interstitialAd = null
                    if (finish) activity.finish()
                    callback?.onFailed()
                }

                override fun onAdImpression() {
                    Logger.log(TAG, "onAdImpression")
                }
            }
    }

    private fun isIdValid(id: String?): Boolean {
        // Null or empty gives false; any non-empty string gives true, even one of only spaces.
        return id?.length?.let { it > 0 } ?: false
    }

    private companion object {
        private const val TAG = "IRAds"
    }

}
