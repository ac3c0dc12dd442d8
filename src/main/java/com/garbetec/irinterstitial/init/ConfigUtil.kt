package com.garbetec.irinterstitial.init

/**
 * Process-wide ad and purchase settings, filled by IRAdsInit.Builder.build. An empty ad unit id
 * means that floor is not configured and is skipped.
 */
object ConfigUtil {
    var LOGO: Int = 0
    var LOGGING_ENABLED: Boolean = false
    var APP_PREFIX: String = ""
    var ALLOW_DUPLICATED_INTERSTITIAL_IDS: Boolean = false
    var CHECK_MOBILLS: Boolean = false

    var INTERSTITIAL_ID: String = ""
    var EXPENSIVE_INTERSTITIAL_ID: String = ""
    var MID_INTERSTITIAL_ID: String = ""

    var NATIVE_ID: String = ""
    var EXPENSIVE_NATIVE_ID: String = ""
    var MID_NATIVE_ID: String = ""

    var APP_OPEN_ID: String = ""
    var EXPENSIVE_APP_OPEN_ID: String = ""
    var MID_APP_OPEN_ID: String = ""

    var REWARDED_INTERSTITIAL_ID: String = ""
    var EXPENSIVE_REWARDED_INTERSTITIAL_ID: String = ""
    var MID_REWARDED_INTERSTITIAL_ID: String = ""

    var REWARDED_VIDEO_ID: String? = null

    var PRODUCT_SKU: String = ""
    var SUBSCRIPTION_SKU: String = ""
    var SUBSCRIPTIONS_ENABLED: Boolean = false
}
