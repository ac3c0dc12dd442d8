/*
 * Starts a fresh ad request from an activity and builds a new service object on every call; the
 * rewarded request also goes through IRInterstitialService.
 */
package com.garbetec.irinterstitial.services.interstitial

import android.app.Activity
import com.garbetec.irinterstitial.services.interstitial.appOpen.IRAppOpenService

object AdsRequestsHelper {
    fun requestNewInterstitial(activity: Activity) {
        IRInterstitialService(activity).requestInterstitialWithFloor()
    }

    fun requestNewAppOpen(activity: Activity) {
        IRAppOpenService(activity).requestAppOpenWithFloor()
    }

    fun requestNewRewardedInterstitial(activity: Activity) {
        IRInterstitialService(activity).requestRewardedInterstitialWithFloor()
    }
}
