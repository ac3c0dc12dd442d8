// Stand-in for Cloud Firestore's FirebaseFirestoreException: a failed operation of the in-process
// document store (an update of a missing document).
package com.google.firebase.firestore;

import com.google.firebase.FirebaseException;

public class FirebaseFirestoreException extends FirebaseException {
    FirebaseFirestoreException(String message) {
        super(message);
    }
}
