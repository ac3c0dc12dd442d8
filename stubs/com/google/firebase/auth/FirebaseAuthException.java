// Stand-in for Firebase Auth's com.google.firebase.auth.FirebaseAuthException: the failure of an
// account operation of the in-process account store (FirebaseAuth).
package com.google.firebase.auth;

import com.google.firebase.FirebaseException;

public class FirebaseAuthException extends FirebaseException {
    FirebaseAuthException(String message) {
        super(message);
    }
}
