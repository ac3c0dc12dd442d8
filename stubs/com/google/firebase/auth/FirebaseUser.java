// Stand-in for Firebase Auth's FirebaseUser: an account of the in-process account store
// (FirebaseAuth). Its profile reads live; its operations run through the store.
package com.google.firebase.auth;

import android.net.Uri;

import com.google.android.gms.tasks.Task;

import java.util.LinkedHashMap;
import java.util.Map;

public class FirebaseUser {
    private final String uid;
    volatile String email;
    volatile String displayName;
    volatile Uri photoUrl;
    volatile String password;
    volatile boolean anonymous;
    /** Sign-in method ("password", "google.com") to the account's id there (e-mail, Google sub). */
    final Map<String, String> providers = new LinkedHashMap<>();

    FirebaseUser(String uid, boolean anonymous) {
        this.uid = uid;
        this.anonymous = anonymous;
    }

    public String getUid() {
        return uid;
    }

    public String getEmail() {
        return email;
    }

    public String getDisplayName() {
        return displayName;
    }

    public Uri getPhotoUrl() {
        return photoUrl;
    }

    public boolean isAnonymous() {
        return anonymous;
    }

    public Task<AuthResult> linkWithCredential(AuthCredential credential) {
        return FirebaseAuth.getInstance().link(this, credential);
    }

    public Task<Void> updateProfile(UserProfileChangeRequest request) {
        return FirebaseAuth.getInstance().updateProfile(this, request);
    }

    public Task<Void> updatePassword(String password) {
        return FirebaseAuth.getInstance().updatePassword(this, password);
    }

    public Task<Void> reauthenticate(AuthCredential credential) {
        return FirebaseAuth.getInstance().reauthenticate(this, credential);
    }

    public Task<Void> sendEmailVerification() {
        return FirebaseAuth.getInstance().sendEmailVerification(this);
    }
}
