// Stand-in for Cloud Firestore's DocumentSnapshot: a copy of a stored document (or of its absence)
// at one moment; toObject maps its fields back onto a class.
package com.google.firebase.firestore;

import com.google.gson.JsonObject;

public class DocumentSnapshot {
    private final String id;
    private final JsonObject fields;

    DocumentSnapshot(String id, JsonObject fields) {
        this.id = id;
        this.fields = fields;
    }

    public String getId() {
        return id;
    }

    /** Null when the document does not exist. */
    public <T> T toObject(Class<T> valueType) {
        return fields == null ? null : FirebaseFirestore.GSON.fromJson(fields, valueType);
    }
}
