// Stand-in for Cloud Firestore's EventListener: receives the snapshots of a document or a
// collection.
package com.google.firebase.firestore;

import androidx.annotation.Nullable;

public interface EventListener<T> {
    void onEvent(@Nullable T value, @Nullable FirebaseFirestoreException error);
}
