// Stand-in for com.google.firebase.database.DataSnapshot (Firebase Realtime Database): an unchanging
// key and value (a leaf, or an unmodifiable map of children) from the stand-in's in-memory tree.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.List;

public class DataSnapshot {
    private final String key;
    private final Object value;

    DataSnapshot(String key, Object value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public Object getValue() {
        return value;
    }

    /** Leaf values convert between the number types; other mismatches throw. */
    @SuppressWarnings("unchecked")
    public <T> T getValue(Class<T> valueType) {
        if (value == null || valueType.isInstance(value)) return (T) value;
        if (value instanceof Number) {
            Number n = (Number) value;
            if (valueType == Double.class) return (T) Double.valueOf(n.doubleValue());
            if (valueType == Long.class) return (T) Long.valueOf(n.longValue());
            if (valueType == Integer.class) return (T) Integer.valueOf(n.intValue());
            if (valueType == Float.class) return (T) Float.valueOf(n.floatValue());
        }
        // The library also maps a node onto a plain Java class; this stub throws instead.
        throw new IllegalArgumentException("Failed to convert value of type "
                + value.getClass().getName() + " to " + valueType.getName());
    }

    public DataSnapshot child(String path) {
        List<String> keys = new ArrayList<>();
        for (String k : path.split("/")) {
            if (!k.isEmpty()) keys.add(k);
        }
        return new DataSnapshot(keys.isEmpty() ? key : keys.get(keys.size() - 1), FirebaseDatabase.get(value, keys));
    }
}
