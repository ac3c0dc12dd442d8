// Stand-in for Firebase Auth's FirebaseAuthInvalidCredentialsException: a wrong password, a
// malformed e-mail address or a malformed credential.
package com.google.firebase.auth;

public class FirebaseAuthInvalidCredentialsException extends FirebaseAuthException {
    FirebaseAuthInvalidCredentialsException(String message) {
        super(message);
    }
}
