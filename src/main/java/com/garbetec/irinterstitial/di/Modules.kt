/*
 * Declares a Koin module that offers twelve ad classes for injection, each built from the Android
 * context given when Koin is started. The module must be loaded into the running Koin application
 * before any of these lookups can resolve.
 */
package com.garbetec.irinterstitial.di

import com.garbetec.irinterstitial.services.interstitial.IRExpensiveInterstitialAd
import com.garbetec.irinterstitial.services.interstitial.IRInterstitialAd
import com.garbetec.irinterstitial.services.interstitial.IRMidFloorInterstitialAd
import com.garbetec.irinterstitial.services.interstitial.appOpen.IRAppOpenAd
import com.garbetec.irinterstitial.services.interstitial.appOpen.IRExpensiveAppOpenAd
import com.garbetec.irinterstitial.services.interstitial.appOpen.IRMidFloorAppOpenAd
import com.garbetec.irinterstitial.services.interstitial.rewarded.IRExpensiveRewardedInterstitialAd
import com.garbetec.irinterstitial.services.interstitial.rewarded.IRMidRewardedInterstitialAd
import com.garbetec.irinterstitial.services.interstitial.rewarded.IRRewardedInterstitialAd
import com.garbetec.irinterstitial.services.interstitial.splash.IRSplashExpensiveInterstitialAd
import com.garbetec.irinterstitial.services.interstitial.splash.IRSplashInterstitialAd
import com.garbetec.irinterstitial.services.interstitial.splash.IRSplashMidInterstitialAd

import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

/**
 * Each single definition gives one shared instance per Koin container, created lazily on first
 * request and keyed by its concrete class. No interfaces are bound, so callers must ask for these
 * exact types.
 */
val interstitialModules = module {
    // androidContext() throws if Koin was started without a context, and that error appears when
    // the first of these ads is resolved, not at startup.
    single { IRExpensiveInterstitialAd(androidContext()) }
    single { IRMidFloorInterstitialAd(androidContext()) }
    single { IRInterstitialAd(androidContext()) }
    single { IRExpensiveAppOpenAd(androidContext()) }
    single { IRMidFloorAppOpenAd(androidContext()) }
    single { IRAppOpenAd(androidContext()) }
    // The splash and rewarded groups follow the same three-class pattern, each taking only the
    // context.
    single { IRSplashExpensiveInterstitialAd(androidContext()) }
    single { IRSplashMidInterstitialAd(androidContext()) }
    single { IRSplashInterstitialAd(androidContext()) }
    single { IRExpensiveRewardedInterstitialAd(androidContext()) }
    single { IRMidRewardedInterstitialAd(androidContext()) }
    single { IRRewardedInterstitialAd(androidContext()) }
}
