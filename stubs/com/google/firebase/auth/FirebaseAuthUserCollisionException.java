// Stand-in for Firebase Auth's FirebaseAuthUserCollisionException: the e-mail address or the
// credential already belongs to another account.
package com.google.firebase.auth;

public class FirebaseAuthUserCollisionException extends FirebaseAuthException {
    FirebaseAuthUserCollisionException(String message) {
        super(message);
    }
}
