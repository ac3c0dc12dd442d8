// Stand-in for Firebase Auth's Kotlin extensions (firebase-auth-ktx): Firebase.auth on the real
// com.google.firebase.ktx.Firebase object.
package com.google.firebase.auth.ktx

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.ktx.Firebase

val Firebase.auth: FirebaseAuth
    get() = FirebaseAuth.getInstance()
