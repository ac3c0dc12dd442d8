package com.callelor.reginaldo.juroscompostos.data.model;

import com.google.firebase.firestore.IgnoreExtraProperties;

/**
 * The user document at users/{uid}. Firestore reads it back through the no-argument constructor.
 * The content flag is one property that Kotlin reads both as receivePersonalizedContent (the field)
 * and as isReceivePersonalizedContent (its accessors).
 */
@IgnoreExtraProperties
public class User {

    private String uid;
    private String email;
    private String name;
    private boolean anonymous;
    public boolean receivePersonalizedContent;

    public User() {
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isAnonymous() {
        return anonymous;
    }

    public void setAnonymous(boolean anonymous) {
        this.anonymous = anonymous;
    }

    public boolean isReceivePersonalizedContent() {
        return receivePersonalizedContent;
    }

    public void setReceivePersonalizedContent(boolean receivePersonalizedContent) {
        this.receivePersonalizedContent = receivePersonalizedContent;
    }
}
