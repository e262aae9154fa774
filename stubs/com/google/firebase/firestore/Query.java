/*
 * Stand-in for Cloud Firestore's query (see FirebaseFirestore in this folder): a collection and
 * the equality filters put on it.
 */
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class Query {
    final FirebaseFirestore firestore;
    final String collectionPath;
    private final Map<String, Object> filters;

    Query(FirebaseFirestore firestore, String collectionPath, Map<String, Object> filters) {
        this.firestore = firestore;
        this.collectionPath = collectionPath;
        this.filters = filters;
    }

    public Query whereEqualTo(String field, Object value) {
        Map<String, Object> narrowed = new LinkedHashMap<>(filters);
        narrowed.put(field, value);
        return new Query(firestore, collectionPath, narrowed);
    }

    /** Copies the matching documents as they are now. */
    public Task<QuerySnapshot> get() {
        List<QueryDocumentSnapshot> matches = new ArrayList<>();
        synchronized (firestore) {
            Map<String, Map<String, Object>> documents = firestore.collections.get(collectionPath);
            if (documents != null) {
                // Results follow insertion order here; Firestore orders them by document id.
                for (Map.Entry<String, Map<String, Object>> document : documents.entrySet()) {
                    if (matches(document.getValue())) {
                        matches.add(new QueryDocumentSnapshot(document.getKey(), new LinkedHashMap<>(document.getValue())));
                    }
                }
            }
        }
        return Tasks.forResult(new QuerySnapshot(matches));
    }

    private boolean matches(Map<String, Object> fields) {
        for (Map.Entry<String, Object> filter : filters.entrySet()) {
            // Objects.equals makes a Long 1 differ from a Double 1.0, which Firestore treats as
            // equal.
            if (!fields.containsKey(filter.getKey()) || !Objects.equals(fields.get(filter.getKey()), filter.getValue())) {
                return false;
            }
        }
        return true;
    }
}
