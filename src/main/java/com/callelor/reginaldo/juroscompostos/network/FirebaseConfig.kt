/*
 * Hands out the process-wide FirebaseAuth instance, also as a static method for Java callers.
 */
package com.callelor.reginaldo.juroscompostos.network

import com.google.firebase.auth.FirebaseAuth

object FirebaseConfig {

    @JvmStatic
    fun getFirebaseAuth(): FirebaseAuth = FirebaseAuth.getInstance()
}
