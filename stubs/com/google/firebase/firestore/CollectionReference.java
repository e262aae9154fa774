/*
 * Stand-in for Cloud Firestore's collection reference (see FirebaseFirestore in this folder).
 */
package com.google.firebase.firestore;

import java.util.Collections;

public class CollectionReference extends Query {

    CollectionReference(FirebaseFirestore firestore, String collectionPath) {
        super(firestore, collectionPath, Collections.emptyMap());
    }

    public DocumentReference document(String documentPath) {
        return new DocumentReference(this, documentPath);
    }
}
