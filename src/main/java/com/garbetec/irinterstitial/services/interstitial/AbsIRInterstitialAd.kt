/*
 * Loads and shows one full-screen interstitial ad through the Google Mobile Ads SDK, with the ad
 * unit ID supplied by each subclass. requestNewInterstitial stores a loaded ad in interstitialAd
 * and, with force set, shows it at once; showInterstitial attaches a content callback and then
 * shows the stored ad. awaitInterstitial is a separate coroutine path that returns an ad without
 * storing it.
 */
package com.garbetec.irinterstitial.services.interstitial

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.garbetec.irinterstitial.init.IRAds
import com.garbetec.irinterstitial.preferences.MainPreference
import com.garbetec.irinterstitial.utils.Logger
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Holds at most one loaded ad per instance. It is cleared once the ad is shown or fails to show, so
 * the next request can load a fresh one.
 */
abstract class AbsIRInterstitialAd(val context: Context): IRInterstitial {
    /**
     * Set only by a successful load and cleared on a failed load, on show and on a failed show;
     * while it is non-null, new requests are ignored.
     */
    private var interstitialAd: InterstitialAd? = null

    /**
     * Ad unit ID used by every load this class starts.
     */
    abstract fun getAdUnitId(): String

    override fun requestNewInterstitial(
        activity: Activity,
        force: Boolean,
        adListener: IRInterstitialListener?
    ) {
        // Returns without any listener call when an ad is already held or the user is premium, so
        // a forced request then shows nothing.
        if (interstitialAd != null) return

        if (MainPreference.isPremium(context)) {
            return
        }

        val adRequest = AdRequest.Builder().build()

        InterstitialAd.load(
            context,
            getAdUnitId(),
            adRequest,
            object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(ad: InterstitialAd) {
                    interstitialAd = ad
                    Logger.log(TAG, "Ad loaded successfully")
                    // With force set, the ad is shown right away with the same listener.
                    if (force) {
                        showInterstitial(activity, force, adListener)
                    }
                }
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    Logger.logError(TAG, "Ad failed to load: ${adError.message}")
                    interstitialAd = null
                    // The failure reaches the listener with no retry on another unit ID.
                    adListener?.onFailed()
                }
            }
        )
    }

    fun showInterstitial(
        activity: Activity,
        force: Boolean,
        adListener: IRInterstitialListener? = null,
    ) {
        // Premium users get no listener call here, unlike the missing-ad case below.
        if (IRAds.isPremium(context)){
            return
        }

        if (interstitialAd == null) {
            adListener?.onFailed()
            return
        }

        // The callback is attached before show so that clearing the ad and the listener calls
        // apply to this display.
        setFullScreenContentCallback(activity, force, adListener)
        interstitialAd?.show(activity)
    }

    /**
     * Only shows an ad already held and never starts a load, so without an earlier successful
     * request the listener gets onFailed.
     */
    override fun load(activity: Activity, force: Boolean, adListener: IRInterstitialListener) {
        showInterstitial(activity, force, adListener)
    }

    private fun setFullScreenContentCallback(
        activity: Activity,
        force: Boolean,
        adListener: IRInterstitialListener? = null,
    ) {

        val ad = interstitialAd ?: return
        ad.fullScreenContentCallback =
            object : FullScreenContentCallback() {
                override fun onAdShowedFullScreenContent() {
                    Logger.log(TAG, "onAdShowedFullScreenContent")
                    // The ad is cleared while it is still on screen, and the next request goes
                    // through AdsRequestsHelper rather than through this instance.
                    interstitialAd = null
                    AdsRequestsHelper.requestNewInterstitial(activity)
                }

                override fun onAdDismissedFullScreenContent() {
                    Logger.log(TAG, "onAdDismissedFullScreenContent")
                    adListener?.onAdClosed()
                }

                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    Logger.logError(TAG, "onAdFailedToShowFullScreenContent: ${adError.code} - ${adError.message}")
                    interstitialAd = null
                    adListener?.onFailed()
                }

                override fun onAdImpression() {
                    Logger.log(TAG, "onAdImpression")
                }
            }
    }

    /**
     * Suspends until a load with this class's unit ID succeeds or fails, returning the ad or null;
     * it skips the premium check and leaves interstitialAd untouched. The isActive checks stop a
     * resume after the caller's coroutine has been cancelled.
     */
    suspend fun awaitInterstitial(): InterstitialAd? = suspendCancellableCoroutine { continuation ->
        val adRequest = AdRequest.Builder().build()

        InterstitialAd.load(context, getAdUnitId(), adRequest, object : InterstitialAdLoadCallback() {
            override fun onAdLoaded(ad: InterstitialAd) {
                if (continuation.isActive) continuation.resume(ad, null)
            }
            override fun onAdFailedToLoad(adError: LoadAdError) {
                if (continuation.isActive) continuation.resume(null, null)
            }
        })
    }

    companion object {
        const val TAG = "IRAds_IRInterstitial"
    }
}
