// Stand-in for Firebase Auth's FirebaseAuthWeakPasswordException: a password under 6 characters.
package com.google.firebase.auth;

public class FirebaseAuthWeakPasswordException extends FirebaseAuthInvalidCredentialsException {
    FirebaseAuthWeakPasswordException() {
        super("The given password is invalid. [ Password should be at least 6 characters ]");
    }
}
