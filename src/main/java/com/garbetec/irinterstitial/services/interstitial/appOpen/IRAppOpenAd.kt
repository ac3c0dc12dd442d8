package com.garbetec.irinterstitial.services.interstitial.appOpen

import android.content.Context
import com.garbetec.irinterstitial.init.ConfigUtil

/**
 * Default app-open variant, on the base app-open unit.
 */
class IRAppOpenAd(context: Context) : AbsIRAppOpenAd(context) {
    override fun getAdUnitId(): String {
        return ConfigUtil.APP_OPEN_ID
    }
}
