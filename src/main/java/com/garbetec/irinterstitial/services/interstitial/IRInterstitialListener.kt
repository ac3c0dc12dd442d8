/*
 * Outcomes an interstitial holder reports back to its caller.
 */
package com.garbetec.irinterstitial.services.interstitial

public interface IRInterstitialListener {
    public fun onAdClosed()
    public fun onNotLoaded()
    public fun onFailed()
}
