/*
 * Keeps one FirebaseAnalytics instance. Call initialize before sendEvent, because the null-safe
 * call silently drops any event sent earlier.
 */
package com.ixtevik.commons.ixtevik_ktx.helpers

import android.content.Context
import android.os.Bundle

import com.google.firebase.analytics.FirebaseAnalytics

object IxteVikAnalytics {

    private var analytics: FirebaseAnalytics? = null

    fun initialize(context: Context) {
        if (analytics == null) {
            analytics = FirebaseAnalytics.getInstance(context)
        }
    }

    @JvmOverloads
    fun sendEvent(event: String, bundle: Bundle? = null) {
        analytics?.logEvent(event, bundle)
    }
}
