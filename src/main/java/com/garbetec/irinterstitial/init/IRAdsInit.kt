/*
 * Collects ad and purchase settings. The Builder's chained setters store values in private fields,
 * and build copies them into the process-wide ConfigUtil, where the ad classes read them.
 * ConfigUtil sees nothing until build runs, so build has to come before ads are requested. Fields
 * left unset are written as empty strings or false.
 */
package com.garbetec.irinterstitial.init

import android.content.Context

/**
 * Collects the ad and purchase settings; build() writes them into ConfigUtil. A setter called twice
 * keeps the last value.
 */
class IRAdsInit private constructor() {

    /**
     * Each setter returns this same Builder, so calls chain.
     */
    class Builder {
        private var nativeAdId = ""
        private var expensiveNativeAdId = ""
        private var midNativeAdId = ""
        private var interstitialId = ""
        private var expensiveInterstitialId = ""
        private var midInterstitialId = ""
        private var loggingEnabled = false
        private var allowDuplicatedInterstitialIds = false
        private var appPrefix = ""
        private var checkMobills = false
        private var productSku = ""

        fun setNativeAdId(id: String) = apply { nativeAdId = id }

        fun setInterstitialId(id: String) = apply { interstitialId = id }

        fun setLoggingEnabled(enabled: Boolean) = apply { loggingEnabled = enabled }

        fun setAllowDuplicatedInterstitialIds(allow: Boolean) = apply { allowDuplicatedInterstitialIds = allow }

        fun setAppPrefix(prefix: String) = apply { appPrefix = prefix }

        fun enableCheckMobills(enabled: Boolean) = apply { checkMobills = enabled }

        fun enablePurchace(productSku: String) = apply { this.productSku = productSku }

        /**
         * These two ids sit above the base id from setInterstitialId in the fall-back order.
         */
        fun setTwoFloorsInterstitial(expensiveId: String, midId: String) = apply {
            expensiveInterstitialId = expensiveId
            midInterstitialId = midId
        }

        fun setTwoFloorsNativeAd(expensiveId: String, midId: String) = apply {
            expensiveNativeAdId = expensiveId
            midNativeAdId = midId
        }

        /**
         * Unless duplicated ids are allowed, a floor whose id repeats a higher floor's is left empty,
         * so the same unit is never requested twice in one fall-back chain.
         */
        fun build(context: Context) {
            ConfigUtil.LOGGING_ENABLED = loggingEnabled
            ConfigUtil.APP_PREFIX = appPrefix
            ConfigUtil.ALLOW_DUPLICATED_INTERSTITIAL_IDS = allowDuplicatedInterstitialIds
            ConfigUtil.CHECK_MOBILLS = checkMobills
            ConfigUtil.PRODUCT_SKU = productSku

            // The order is expensive, mid, then base. An id that repeats an earlier one is
            // blanked. For example, expensive "a", mid "a" and base "b" leave the mid floor empty
            // and keep "a" and "b".
            val interstitials = floors(expensiveInterstitialId, midInterstitialId, interstitialId)
            ConfigUtil.EXPENSIVE_INTERSTITIAL_ID = interstitials[0]
            ConfigUtil.MID_INTERSTITIAL_ID = interstitials[1]
            ConfigUtil.INTERSTITIAL_ID = interstitials[2]

            // Native ids are copied as given, because the duplicate check runs only on
            // interstitials.
            ConfigUtil.EXPENSIVE_NATIVE_ID = expensiveNativeAdId
            ConfigUtil.MID_NATIVE_ID = midNativeAdId
            ConfigUtil.NATIVE_ID = nativeAdId
        }

        /**
         * Each id is compared with every id before it, so the first occurrence wins. When
         * duplicates are allowed, the list passes through unchanged.
         */
        private fun floors(vararg ids: String): List<String> =
            if (allowDuplicatedInterstitialIds) ids.toList()
            else ids.mapIndexed { i, id -> if (ids.take(i).contains(id)) "" else id }
    }
}
