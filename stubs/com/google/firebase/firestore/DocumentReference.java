/*
 * Stand-in for Cloud Firestore's document reference (see FirebaseFirestore in this folder).
 */
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.LinkedHashMap;
import java.util.Map;

public class DocumentReference {
    private final CollectionReference collection;
    private final String id;

    DocumentReference(CollectionReference collection, String id) {
        this.collection = collection;
        this.id = id;
    }

    /** Creates the document, or replaces all of its fields. */
    public Task<Void> set(Map<String, Object> data) {
        FirebaseFirestore firestore = collection.firestore;
        synchronized (firestore) {
            firestore.collections.computeIfAbsent(collection.collectionPath, name -> new LinkedHashMap<>())
                    .put(id, new LinkedHashMap<>(data));
        }
        return Tasks.forResult(null);
    }
}
