// Stand-in for Firebase Auth's FirebaseAuthInvalidUserException: no account for the e-mail
// address, or a credential of another account than the user's.
package com.google.firebase.auth;

public class FirebaseAuthInvalidUserException extends FirebaseAuthException {
    FirebaseAuthInvalidUserException(String message) {
        super(message);
    }
}
