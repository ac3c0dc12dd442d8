/*
 * Thin wrappers over android.util.Log, one per level. Each is gated on ConfigUtil.LOGGING_ENABLED,
 * which IRAdsInit.build sets. Messages sent before build are dropped, since the flag starts false.
 */
package com.garbetec.irinterstitial.utils

import android.util.Log
import com.garbetec.irinterstitial.init.ConfigUtil

/**
 * Writes to the Android log only when logging was enabled in IRAdsInit.
 */
object Logger {
    private const val DEFAULT_TAG = "IRAds"

    /**
     * tag has a default but message does not, so a call that omits the tag must name the argument,
     * as in log(message = ...).
     */
    fun log(tag: String = DEFAULT_TAG, message: String) {
        if (ConfigUtil.LOGGING_ENABLED) Log.d(tag, message)
    }

    fun logInfo(tag: String = DEFAULT_TAG, message: String) {
        if (ConfigUtil.LOGGING_ENABLED) Log.i(tag, message)
    }

    fun logWarning(tag: String = DEFAULT_TAG, message: String) {
        if (ConfigUtil.LOGGING_ENABLED) Log.w(tag, message)
    }

    fun logError(tag: String = DEFAULT_TAG, message: String) {
        if (ConfigUtil.LOGGING_ENABLED) Log.e(tag, message)
    }

    fun logWTF(tag: String = DEFAULT_TAG, message: String) {
        if (ConfigUtil.LOGGING_ENABLED) Log.wtf(tag, message)
    }
}
