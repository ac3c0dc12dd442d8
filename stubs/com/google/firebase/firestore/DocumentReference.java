// Stand-in for Cloud Firestore's DocumentReference: a document path of the in-process document
// store (FirebaseFirestore), with its writes and its snapshot listener.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.gson.JsonObject;

public class DocumentReference {
    private final FirebaseFirestore store;
    private final String path;

    DocumentReference(FirebaseFirestore store, String path) {
        this.store = store;
        this.path = path;
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(store, path + "/" + collectionPath);
    }

    /** Replaces the document with the fields of data (a Map or an object's properties). */
    public Task<Void> set(Object data) {
        JsonObject fields = FirebaseFirestore.GSON.toJsonTree(data).getAsJsonObject();
        return store.write(path, old -> fields);
    }

    /** Changes the given fields of an existing document: field, value, then more pairs. */
    public Task<Void> update(String field, Object value, Object... moreFieldsAndValues) {
        JsonObject changes = new JsonObject();
        changes.add(field, FirebaseFirestore.GSON.toJsonTree(value));
        for (int i = 0; i + 1 < moreFieldsAndValues.length; i += 2) {
            changes.add((String) moreFieldsAndValues[i], FirebaseFirestore.GSON.toJsonTree(moreFieldsAndValues[i + 1]));
        }
        return store.write(path, old -> {
            if (old == null) throw new FirebaseFirestoreException("No document to update: " + path);
            JsonObject fields = old.deepCopy();
            for (String key : changes.keySet()) fields.add(key, changes.get(key));
            return fields;
        });
    }

    public Task<Void> delete() {
        return store.write(path, old -> null);
    }

    public ListenerRegistration addSnapshotListener(EventListener<DocumentSnapshot> listener) {
        return store.listen(path, false, listener);
    }
}
