package com.garbetec.irinterstitial.services.interstitial.appOpen

import android.content.Context
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import com.garbetec.irinterstitial.preferences.MainPreference
import com.garbetec.irinterstitial.utils.Logger
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Holds at most one loaded app-open ad per instance, as AbsIRInterstitialAd does for interstitials.
 */
abstract class AbsIRAppOpenAd(val context: Context) {
    private var appOpenAd: AppOpenAd? = null

    abstract fun getAdUnitId(): String

    /**
     * Loads an ad to hold unless one is held or the user is premium; onFailed runs when the load
     * fails.
     */
    fun requestNewAppOpen(onFailed: () -> Unit) {
        if (appOpenAd != null || MainPreference.isPremium(context)) return

        AppOpenAd.load(context, getAdUnitId(), AdRequest.Builder().build(), object : AppOpenAd.AppOpenAdLoadCallback() {
            override fun onAdLoaded(ad: AppOpenAd) {
                Logger.log(TAG, "App open ad loaded")
                appOpenAd = ad
            }

            override fun onAdFailedToLoad(adError: LoadAdError) {
                Logger.logError(TAG, "App open ad failed to load: ${adError.message}")
                appOpenAd = null
                onFailed()
            }
        })
    }

    /**
     * Loads a separate ad that is never held; a load failure resumes with null.
     */
    suspend fun awaitAppOpen(): AppOpenAd? = suspendCancellableCoroutine { continuation ->
        AppOpenAd.load(context, getAdUnitId(), AdRequest.Builder().build(), object : AppOpenAd.AppOpenAdLoadCallback() {
            override fun onAdLoaded(ad: AppOpenAd) {
                if (continuation.isActive) continuation.resume(ad, null)
            }

            override fun onAdFailedToLoad(adError: LoadAdError) {
                if (continuation.isActive) continuation.resume(null, null)
            }
        })
    }

    private companion object {
        const val TAG = "IRAds_AppOpen"
    }
}
