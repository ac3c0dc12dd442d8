/*
 * Checks the splash screen. A free user sees the company text, its helper text and the animation,
 * and the splash finishes within 3 seconds when no ad loads. A premium user has left within 5
 * seconds.
 */
package com.garbetec.irinterstitial

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.airbnb.lottie.LottieAnimationView
import com.callelor.reginaldo.juroscompostos.start.AppHost
import com.garbetec.irinterstitial.preferences.MainPreference
import com.garbetec.irinterstitial.views.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {

    @get:Rule
    val host = AppHost()

    @Test
    fun showsTheCompanyAndAnimationThenFinishesWhenNoAdLoads() {
        // millis = 0 starts the splash without letting time pass, so the views are read before it
        // can finish.
        val splash = host.start(host.intentFor(SplashActivity::class.java.name), millis = 0)!!
        assertEquals("Example Apps", splash.findViewById<AppCompatTextView>(R.id.companyText).text)
        assertEquals(View.VISIBLE, splash.findViewById<View>(R.id.companyHelperText).visibility)
        assertEquals(View.VISIBLE, splash.findViewById<LottieAnimationView>(R.id.lottieAnimationView).visibility)

        host.run(3000)
        // 3000 ms with no ad is enough for the splash to finish on its own, leaving nothing on
        // top.
        assertTrue(splash.isFinishing)
        assertNull(host.top)
    }

    @Test
    fun aPremiumUserLeavesAtTheEndOfAnAnimationLoop() {
        MainPreference.setPremium(host.app)
        host.start(host.intentFor(SplashActivity::class.java.name), millis = 5000)
        assertNull(host.top)
    }
}
