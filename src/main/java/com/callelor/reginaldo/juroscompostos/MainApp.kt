/*
 * Application entry point that prepares the process before any screen runs. Multidex is installed
 * in attachBaseContext, and then onCreate applies the theme and runs each init step in a fixed
 * order: dependency injection, splash, analytics, Firebase, ads and purchases, push icon and
 * Remote Config. Each step is a private method called once from onCreate and keeps no state of its
 * own. Remote Config is the only asynchronous step here; its fetched values are activated later,
 * in a success callback.
 */
package com.callelor.reginaldo.juroscompostos

import android.app.Application
import android.content.Context
import androidx.multidex.MultiDex
import com.google.firebase.FirebaseApp
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.garbetec.irinterstitial.di.interstitialModules
import com.garbetec.irinterstitial.init.IRAdsInit
import com.garbetec.irinterstitial.init.IRBanner
import com.garbetec.irinterstitial.init.SplashInit
import com.ixtevik.commons.ixtevik_ktx.helpers.IxteVikAnalytics
import com.ixtevik.commons.push.PushInit
import com.ixtevik.commons.ui.dark_mode.extensions.setAppTheme
import com.ixtevik.libfinances.helpers.FinancesRemote
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

class MainApp : Application() {

    /**
     * Multidex must be installed here, before onCreate, so that classes from secondary dex files
     * can load during the init steps that follow.
     */
    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        MultiDex.install(this)
    }

    override fun onCreate() {
        super.onCreate()

        // The theme is applied before any other setup, so the splash and later screens start with
        // it.
        this.setAppTheme()

        this.initKoin()
        this.setupSplash()
        this.initIxteVikAnalytics()
        this.initFirebase()
        this.initIRAds()
        this.initPush()
        this.initRemoteConfig()
    }

    private fun initKoin() {
        // startKoin runs once per process, and repeating it would throw, so it stays in
        // Application.onCreate.
        startKoin {
            androidContext(this@MainApp)
            modules(interstitialModules)
        }
    }

    private fun initIxteVikAnalytics() {
        IxteVikAnalytics.initialize(this)
    }

    private fun initFirebase() {
        FirebaseApp.initializeApp(this)
    }

    private fun initIRAds() {
        // The builder keeps the settings given to it, including the purchase product name that
        // enables premium, and build(this) applies them to the application context.
        IRAdsInit
            .Builder()
            .setNativeAdId("ca-app-pub-3940256099942544/2247696110")
            .setInterstitialId("ca-app-pub-3940256099942544/1033173712")
            .setLoggingEnabled(false)
            .setAllowDuplicatedInterstitialIds(false)
            .setAppPrefix("")
            .enableCheckMobills(true)
            .enablePurchace("juros_compostos_premium")
            .setInterstitialId("ca-app-pub-0000000000000000/0000000001")
            .setTwoFloorsInterstitial(
                "ca-app-pub-0000000000000000/0000000002",
                "ca-app-pub-0000000000000000/0000000003"
            )
            .setNativeAdId("ca-app-pub-0000000000000000/0000000004")
            .setTwoFloorsNativeAd("ca-app-pub-0000000000000000/0000000005", "ca-app-pub-0000000000000000/0000000006")
            .build(this)

        IRBanner.initialize(this)
    }

    private fun initPush() {
        PushInit.notificationIcon = R.drawable.ic_notification
    }


    /**
     * Minimum fetch interval is 43200 seconds, which is twelve hours, so more frequent fetches are
     * served from cache.
     */
    private fun initRemoteConfig() {
        val remoteConfig = Firebase.remoteConfig
        val configSettings = FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(43200)
                .build()
        remoteConfig.setConfigSettingsAsync(configSettings)
        remoteConfig.setDefaultsAsync(FinancesRemote.getDefaults())

        // Values are activated only when the fetch succeeds, so a failed fetch leaves the defaults
        // or earlier activated values in force.
        remoteConfig.fetch().addOnSuccessListener {
            remoteConfig.activate()
        }
    }

    private fun setupSplash() {
        SplashInit.setUpSplash(R.mipmap.ic_launcher, R.raw.splash_anim, "Example Apps")
    }

}
