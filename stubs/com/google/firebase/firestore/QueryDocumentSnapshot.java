/*
 * Stand-in for Cloud Firestore's snapshot of a document found by a query (see FirebaseFirestore in
 * this folder).
 */
package com.google.firebase.firestore;

import java.util.Map;

public class QueryDocumentSnapshot extends DocumentSnapshot {

    QueryDocumentSnapshot(String id, Map<String, Object> data) {
        super(id, data);
    }
}
