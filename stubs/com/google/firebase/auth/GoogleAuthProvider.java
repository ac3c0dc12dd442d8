// Stand-in for Firebase Auth's GoogleAuthProvider: builds a credential from a Google sign-in ID
// token (a JWT whose claims sub, email, name and picture name the Google account).
package com.google.firebase.auth;

public class GoogleAuthProvider {
    private GoogleAuthProvider() {
    }

    public static AuthCredential getCredential(String idToken, String accessToken) {
        if (idToken == null && accessToken == null) {
            throw new IllegalArgumentException("Must specify an idToken or an accessToken.");
        }
        return new AuthCredential("google.com", null, null, idToken);
    }
}
