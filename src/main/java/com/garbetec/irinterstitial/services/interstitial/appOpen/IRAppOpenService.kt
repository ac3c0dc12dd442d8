package com.garbetec.irinterstitial.services.interstitial.appOpen

import android.app.Activity
import com.google.android.gms.ads.appopen.AppOpenAd
import com.garbetec.irinterstitial.init.IRAds
import kotlinx.coroutines.withTimeoutOrNull
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * App-open ads by floor: the expensive unit first, then the mid floor, then the base unit. Floors
 * without a unit id are skipped.
 */
class IRAppOpenService(private val activity: Activity) : KoinComponent {

    private val expensive: IRExpensiveAppOpenAd by inject()
    private val mid: IRMidFloorAppOpenAd by inject()
    private val base: IRAppOpenAd by inject()

    private val floors: List<AbsIRAppOpenAd>
        get() = listOf(expensive, mid, base).filter { it.getAdUnitId().isNotBlank() }

    /** Preloads an ad on the highest floor that fills; a failed floor hands on to the next. */
    fun requestAppOpenWithFloor() = request(floors)

    private fun request(floors: List<AbsIRAppOpenAd>) {
        floors.firstOrNull()?.requestNewAppOpen { request(floors.drop(1)) }
    }

    /** A fresh ad from the highest floor that fills within the timeout; null for premium users. */
    suspend fun getAppOpen(timeout: Long): AppOpenAd? {
        if (IRAds.isPremium(activity)) return null
        return withTimeoutOrNull(timeout) { floors.firstNotNullOfOrNull { it.awaitAppOpen() } }
    }
}
