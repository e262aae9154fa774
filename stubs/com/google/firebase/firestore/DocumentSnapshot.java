/*
 * Stand-in for Cloud Firestore's document snapshot (see FirebaseFirestore in this folder).
 */
package com.google.firebase.firestore;

import java.lang.reflect.Method;
import java.util.Map;

public class DocumentSnapshot {
    private final String id;
    private final Map<String, Object> data;

    DocumentSnapshot(String id, Map<String, Object> data) {
        this.id = id;
        this.data = data;
    }

    public String getId() {
        return id;
    }

    public String getString(String field) {
        return (String) data.get(field);
    }

    public Boolean getBoolean(String field) {
        return (Boolean) data.get(field);
    }

    /** Fills a new bean of the given class from the fields, through its one-argument setters. */
    public <T> T toObject(Class<T> valueType) {
        try {
            T bean = valueType.getConstructor().newInstance();
            // Only setters get values, unconverted; Firestore also fills public fields and
            // converts numbers, such as a Long for an int.
            for (Method method : valueType.getMethods()) {
                String name = method.getName();
                if (name.length() > 3 && name.startsWith("set") && method.getParameterCount() == 1) {
                    String field = Character.toLowerCase(name.charAt(3)) + name.substring(4);
                    if (data.containsKey(field)) {
                        method.invoke(bean, data.get(field));
                    }
                }
            }
            return bean;
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Could not map the document to " + valueType.getName(), e);
        }
    }
}
