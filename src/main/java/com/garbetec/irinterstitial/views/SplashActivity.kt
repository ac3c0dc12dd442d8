/*
 * Runs a splash screen that shows branding, starts ad loading, and then shows one full-screen ad
 * before closing itself. onCreate reads the APP_OPEN extra, builds the splash UI from SplashInit
 * settings, initializes Firebase and IRAds, asks the ad services for ads, and then launches one
 * coroutine that waits for either an app-open ad or a splash interstitial. The close paths are ad
 * dismissal, a failure to show, arriving while not resumed, a load-failure timer, the back key, or
 * an animation repeat while offline or premium. IRAds receives the activity's onResume and onStop
 * calls.
 */
package com.garbetec.irinterstitial.views

import android.animation.Animator
import android.content.Context
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.RenderMode
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.firebase.FirebaseApp
import com.garbetec.irinterstitial.R
import com.garbetec.irinterstitial.di.interstitialModules
import com.garbetec.irinterstitial.init.IRAds
import com.garbetec.irinterstitial.init.SplashInit
import com.garbetec.irinterstitial.services.interstitial.IRInterstitialService
import com.garbetec.irinterstitial.services.interstitial.appOpen.IRAppOpenService
import com.garbetec.irinterstitial.utils.Logger
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.core.context.loadKoinModules

/**
 * Splash screen that shows one full-screen ad, either app-open or splash interstitial, and
 * finishes when that ad is dismissed, fails to show or can't be shown, or when the load fails.
 */
class SplashActivity : AppCompatActivity() {

    companion object {
        /**
         * Intent extra key read as a boolean: true picks the app-open path, while false or a
         * missing extra picks the splash interstitial.
         */
        const val APP_OPEN = "APP_OPEN"
    }

    private val interstitialService by lazy { IRInterstitialService(this) }
    private val appOpenService by lazy { IRAppOpenService(this) }

    /**
     * Assigned in onCreate, which always runs before onResume and onStop, so those forwards never
     * see it uninitialized.
     */
    private lateinit var adsInstance: IRAds
    /**
     * Stays false unless the launching intent carries APP_OPEN set to true.
     */
    private var showAppOpen = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Always start fullscreen immediately
        window.decorView.apply {
            systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN
        }

        setContentView(R.layout.activity_splash)
        loadKoinModules(interstitialModules)

        // Determine if app-open or interstitial
        if (intent.hasExtra(APP_OPEN)) {
            // The default of false only matters if the extra exists but is not a boolean.
            showAppOpen = intent.getBooleanExtra(APP_OPEN, false)
        }

        // Setup UI components immediately
        setUpSplashScreen()

        // Initialize Firebase & IRAds immediately
        FirebaseApp.initializeApp(this)
        // Must be set before onResume, which forwards to adsInstance.
        adsInstance = IRAds.newInstance(this)

        // Preload all ads
        requestAds()

        if (showAppOpen) {
            fetchAppOpenAd()
        } else {
            fetchInterstitialAd()
        }
    }

    private fun setUpSplashScreen() {
        // The animation wins over the static logo; with an animation, the logo is shown from the
        // animation's start callback instead. For example, lottieAnimId 0 and logoId 5 show logo 5
        // at once, and both at 0 hide the logo.
        when {
            SplashInit.lottieAnimId > 0 -> {
                setUpViewForAnim()
            }

            SplashInit.logoId > 0 -> {
                findViewById<AppCompatImageView>(R.id.logo).setImageResource(SplashInit.logoId)
                findViewById<AppCompatImageView>(R.id.logo).visibility = View.VISIBLE
            }

            else -> {
                findViewById<AppCompatImageView>(R.id.logo).visibility = View.GONE
            }
        }

        // Only null hides the company texts; any non-null value, even empty, shows both views.
        if (SplashInit.companyName != null) {
            findViewById<AppCompatTextView>(R.id.companyText).visibility = View.VISIBLE
            findViewById<AppCompatTextView>(R.id.companyHelperText).visibility = View.VISIBLE
            findViewById<AppCompatTextView>(R.id.companyText).text = SplashInit.companyName
        } else {
            findViewById<AppCompatTextView>(R.id.companyText).visibility = View.GONE
            findViewById<AppCompatTextView>(R.id.companyHelperText).visibility = View.GONE
        }
    }

    /**
     * Requests interstitial, rewarded interstitial and app-open ads, although this screen shows at
     * most one of them.
     */
    private fun requestAds() {
        interstitialService.requestInterstitialWithFloor()
        interstitialService.requestRewardedInterstitialWithFloor()
        appOpenService.requestAppOpenWithFloor()
    }

    private fun fetchAppOpenAd() {
        lifecycleScope.launch {
            Logger.logInfo(message = "Loading AppOpen interstitial")
            // Suspends for up to the clamped timeout; a null result is handled as a load failure
            // below.
            val ad = IRAppOpenService(this@SplashActivity).getAppOpen(timeout)

            if (ad != null) {
                ad.fullScreenContentCallback = object : FullScreenContentCallback() {
                    override fun onAdDismissedFullScreenContent() {
                        finish()
                    }

                    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                        finish()
                    }
                }

                // The ad is shown only while resumed and not finishing. Otherwise it is dropped
                // and the splash closes.
                if (!isFinishing && lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                    ad.show(this@SplashActivity)
                } else {
                    finish()
                }
            } else {
                Logger.logError(message = "AppOpen failed to load")
                // Without a loading animation, or when not premium, wait and finish
                if (SplashInit.lottieAnimId <= 0 || !IRAds.isPremium(this@SplashActivity)) {
                    delay(2500)
                    finish()
                }
            }
        }
    }

    private fun fetchInterstitialAd() {
        lifecycleScope.launch {
            Logger.logInfo(message = "Loading splash-specific interstitial")
            val ad = IRInterstitialService(this@SplashActivity).getSplashInterstitial(timeout)

            if (ad != null) {
                ad.fullScreenContentCallback = object : FullScreenContentCallback() {
                    override fun onAdDismissedFullScreenContent() {
                        finish()
                    }

                    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                        finish()
                    }
                }

                // Same resumed-and-not-finishing check as the app-open path, so a late ad is
                // dropped once the user has left.
                if (!isFinishing && lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                    ad.show(this@SplashActivity)
                } else {
                    finish()
                }
            } else {
                Logger.logError(message = "Splash-specific interstitial failed to load")
                // Same rule as the app-open failure: the timer is skipped only when an animation
                // exists and the user is premium.
                if (SplashInit.lottieAnimId <= 0 || !IRAds.isPremium(this@SplashActivity)) {
                    delay(2500)
                    finish()
                }
            }
        }
    }

    /**
     * Back closes the splash at once, even while an ad is still loading; other keys keep default
     * handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean =
        when (keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                finish()
                true
            }

            else -> super.onKeyDown(keyCode, event)
        }

    override fun onStop() {
        super.onStop()
        adsInstance.onStop()
    }

    override fun onResume() {
        super.onResume()
        adsInstance.onResume()
    }

    private fun setUpViewForAnim() {
        val lottieView = findViewById<LottieAnimationView>(R.id.lottieAnimationView)
        lottieView.addAnimatorListener(
            object : Animator.AnimatorListener {
                override fun onAnimationStart(animator: Animator) {
                    // The logo is drawn on top of the running animation, or hidden when no logo id
                    // is configured.
                    if (SplashInit.logoId > 0) {
                        findViewById<AppCompatImageView>(R.id.logo).setImageResource(SplashInit.logoId)
                        findViewById<AppCompatImageView>(R.id.logo).visibility = View.VISIBLE
                    } else {
                        findViewById<AppCompatImageView>(R.id.logo).visibility = View.GONE
                    }
                }

                override fun onAnimationEnd(animator: Animator) {}
                override fun onAnimationRepeat(animator: Animator) {
                    // Checked on every loop, so offline or premium users leave after the first
                    // full cycle. Online non-premium users keep looping until the ad path finishes
                    // the screen.
                    if (!isOnline() || IRAds.isPremium(applicationContext)) {
                        finish()
                    }
                }

                override fun onAnimationCancel(animator: Animator) {}
            },
        )
        lottieView.setRenderMode(RenderMode.HARDWARE)
        lottieView.visibility = View.VISIBLE
        // The listener is attached before playback starts, so onAnimationStart fires for the first
        // run.
        lottieView.setAnimation(SplashInit.lottieAnimId)
        lottieView.playAnimation()
    }

    private fun isOnline(): Boolean {
        val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        val networkInfo = connectivityManager?.activeNetworkInfo
        // Returns false both when the connectivity service is unavailable and when there is no
        // active network.
        return networkInfo != null && networkInfo.isConnectedOrConnecting
    }

    // Configured timeout if within 3-20 seconds, otherwise 12 seconds
    private val timeout: Long
        get() = if (SplashInit.timeout in 3000L..20000L) SplashInit.timeout else SplashInit.DEFAULT_INTERSTITIAL_TIMEOUT
}
