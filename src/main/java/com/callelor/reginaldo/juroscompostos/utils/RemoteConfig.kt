/*
 * Returns a learn URL from Firebase Remote Config, picking the key by the current dark-mode state.
 */
package com.callelor.reginaldo.juroscompostos.utils

import android.content.Context
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.ixtevik.commons.ixtevik_ktx.exts.isDarkMode

object RemoteConfig {
    /**
     * Takes the default Firebase Remote Config instance once, on first use of this object.
     */
    private var remoteConfig: FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()

    fun getLearnUrl (applicationContext : Context) : String {
        return if (!applicationContext.isDarkMode()) {
            remoteConfig.getString("learn_url")
        } else {
            remoteConfig.getString("learn_url_dark")
        }
    }

}
