/*
 * Contract for interstitial holders: requestNewInterstitial starts a load with an optional
 * listener, and load takes a required one.
 */
package com.garbetec.irinterstitial.services.interstitial

import android.app.Activity

public interface IRInterstitial {

    public fun requestNewInterstitial(
        activity: Activity,
        force: Boolean,
        adListener: IRInterstitialListener? = null,
    )

    public fun load(
        activity: Activity,
        force: Boolean,
        adListener: IRInterstitialListener,
    )

}
