// Stand-in for Firebase Auth's AuthCredential: what EmailAuthProvider (e-mail and password) and
// GoogleAuthProvider (a Google ID token) hand to sign-in, link and re-authentication.
package com.google.firebase.auth;

public class AuthCredential {
    /** The sign-in method: "password" or "google.com". */
    final String method;
    final String email;
    final String password;
    final String idToken;

    AuthCredential(String method, String email, String password, String idToken) {
        this.method = method;
        this.email = email;
        this.password = password;
        this.idToken = idToken;
    }
}
