package com.ixtevik.commons.ixtevik_ktx.helpers

import android.os.Bundle

/**
 * Applies the lambda to a fresh Bundle; events are dropped until IxteVikAnalytics is initialized.
 */
fun sendEvent(event: String, bundle: (Bundle).() -> Unit = {}) {
    IxteVikAnalytics.sendEvent(event, Bundle().apply(bundle))
}
