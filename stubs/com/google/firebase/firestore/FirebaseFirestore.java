/*
 * Stand-in for Cloud Firestore, a database server that is not served by any registry here and
 * cannot be reached: a small working replacement that keeps collections of documents in memory
 * for the life of the process. Queries filter the stored documents; results come through the real
 * play-services-tasks Task API, so listeners run on the main thread.
 */
package com.google.firebase.firestore;

import java.util.LinkedHashMap;
import java.util.Map;

public class FirebaseFirestore {
    private static final FirebaseFirestore INSTANCE = new FirebaseFirestore();

    /** Collection name to its documents, each document id to its fields, in insertion order. */
    final Map<String, Map<String, Map<String, Object>>> collections = new LinkedHashMap<>();

    public static FirebaseFirestore getInstance() {
        return INSTANCE;
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(this, collectionPath);
    }
}
