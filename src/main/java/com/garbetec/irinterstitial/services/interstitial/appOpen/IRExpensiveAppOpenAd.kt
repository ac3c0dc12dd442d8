/*
 * Reads the expensive app-open unit from ConfigUtil on every call, so floor filtering sees its
 * current value.
 */
package com.garbetec.irinterstitial.services.interstitial.appOpen

import android.content.Context
import com.garbetec.irinterstitial.init.ConfigUtil

/**
 * App-open variant on the expensive unit.
 */
class IRExpensiveAppOpenAd(context: Context) : AbsIRAppOpenAd(context) {
    override fun getAdUnitId(): String {
        return ConfigUtil.EXPENSIVE_APP_OPEN_ID
    }
}
