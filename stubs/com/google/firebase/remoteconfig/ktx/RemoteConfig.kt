// Stand-in for Remote Config's Kotlin extensions (firebase-config-ktx): Firebase.remoteConfig on the
// real com.google.firebase.ktx.Firebase object.
package com.google.firebase.remoteconfig.ktx

import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

val Firebase.remoteConfig: FirebaseRemoteConfig
    get() = FirebaseRemoteConfig.getInstance()

