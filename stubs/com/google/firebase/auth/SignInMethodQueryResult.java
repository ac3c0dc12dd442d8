// Stand-in for Firebase Auth's SignInMethodQueryResult: the sign-in methods ("password",
// "google.com") of the account that holds an e-mail address; empty when none does.
package com.google.firebase.auth;

import java.util.List;

public class SignInMethodQueryResult {
    private final List<String> signInMethods;

    SignInMethodQueryResult(List<String> signInMethods) {
        this.signInMethods = signInMethods;
    }

    public List<String> getSignInMethods() {
        return signInMethods;
    }
}
