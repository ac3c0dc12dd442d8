/*
 * Robolectric creates MainApp before each test. These tests check what its onCreate set up: the
 * Koin graph, Firebase, the push icon, the billing and ad configuration, and the remote-config
 * defaults. The second test checks that the stored theme is applied. The AppHost rule stops Koin
 * and resets the night mode after each test.
 */
package com.callelor.reginaldo.juroscompostos

import androidx.appcompat.app.AppCompatDelegate
import com.callelor.reginaldo.juroscompostos.start.AppHost
import com.garbetec.irinterstitial.init.ConfigUtil
import com.garbetec.irinterstitial.services.interstitial.IRInterstitialAd
import com.google.firebase.FirebaseApp
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.ixtevik.commons.ixtevik_ktx.helpers.PreferenceHelper
import com.ixtevik.commons.ixtevik_ktx.helpers.PreferenceHelper.set
import com.ixtevik.commons.push.PushInit
import com.ixtevik.commons.ui.constants.PreferenceKey
import com.ixtevik.libfinances.helpers.FinancesRemote
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MainAppTest {

    @get:Rule
    val host = AppHost()

    @Test
    fun startSetsUpEveryService() {
        assertTrue(GlobalContext.get().getOrNull<IRInterstitialAd>() != null)
        assertTrue(FirebaseApp.getApps(host.app).isNotEmpty())
        assertEquals(R.drawable.ic_notification, PushInit.notificationIcon)
        assertEquals("juros_compostos_premium", ConfigUtil.PRODUCT_SKU)
        // the second interstitial id given to the builder wins over the first
        assertEquals("ca-app-pub-0000000000000000/0000000001", ConfigUtil.INTERSTITIAL_ID)
        val defaults = FinancesRemote.getDefaults()
        assertFalse(defaults.isEmpty())
        // Each default reads back from remote config as its string form, which shows the defaults
        // were registered with Firebase.
        defaults.forEach { (key, value) ->
            assertEquals(key, value.toString(), Firebase.remoteConfig.getString(key))
        }
    }

    @Test
    fun startAppliesTheStoredTheme() {
        // Stored before onCreate runs again; the assertion below shows that a value of 1 maps to
        // MODE_NIGHT_YES.
        PreferenceHelper.defaultPrefs(host.app)[PreferenceKey.THEME] = 1
        // MainApp's onCreate starts Koin again, and it cannot do that while the instance from the
        // first start is still running.
        stopKoin()
        (RuntimeEnvironment.getApplication() as MainApp).onCreate()
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
    }
}
