/*
 * Reads the mid app-open unit from ConfigUtil on each call; a blank value drops this floor.
 */
package com.garbetec.irinterstitial.services.interstitial.appOpen

import android.content.Context
import com.garbetec.irinterstitial.init.ConfigUtil

/**
 * App-open variant on the mid-floor unit.
 */
class IRMidFloorAppOpenAd(context: Context) : AbsIRAppOpenAd(context) {
    override fun getAdUnitId(): String {
        return ConfigUtil.MID_APP_OPEN_ID
    }
}
