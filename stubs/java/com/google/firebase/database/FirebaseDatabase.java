// Stand-in for com.google.firebase.database.FirebaseDatabase (Firebase Realtime Database): one
// in-memory tree per process. Nodes are unmodifiable TreeMaps (children by key) or leaf values;
// each write replaces the maps along its path, so old and new trees can be compared for listeners.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class FirebaseDatabase {
    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();

    private Object root;
    private final List<Object[]> childListeners = new ArrayList<>(); // {List<String> path, ChildEventListener}

    private FirebaseDatabase() {
    }

    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, Collections.<String>emptyList());
    }

    static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    synchronized Object read(List<String> path) {
        return get(root, path);
    }

    synchronized void addChildListener(List<String> path, ChildEventListener listener) {
        childListeners.add(new Object[]{path, listener});
        dispatch(listener, null, get(root, path));
    }

    synchronized void removeChildListener(List<String> path, ChildEventListener listener) {
        childListeners.removeIf(reg -> reg[0].equals(path) && reg[1] == listener);
    }

    synchronized void write(List<String> path, Object value) {
        Object old = root;
        root = put(root, path, 0, value);
        for (Object[] reg : childListeners) {
            @SuppressWarnings("unchecked") List<String> p = (List<String>) reg[0];
            dispatch((ChildEventListener) reg[1], get(old, p), get(root, p));
        }
    }

    /** Posts added / changed / removed callbacks for the children that differ between two nodes. */
    private static void dispatch(final ChildEventListener l, Object before, Object after) {
        final TreeMap<String, Object> was = children(before), now = children(after);
        for (final Map.Entry<String, Object> e : was.entrySet()) {
            if (!now.containsKey(e.getKey())) {
                post(() -> l.onChildRemoved(new DataSnapshot(e.getKey(), e.getValue())));
            }
        }
        for (final Map.Entry<String, Object> e : now.entrySet()) {
            // Keys sort as plain strings, so with children "2" and "10" the child "2" gets
            // previous name "10"; the library sorts integer keys numerically and would put "2"
            // first.
            final String prev = now.lowerKey(e.getKey());
            final DataSnapshot snap = new DataSnapshot(e.getKey(), e.getValue());
            if (!was.containsKey(e.getKey())) {
                post(() -> l.onChildAdded(snap, prev));
            } else if (!was.get(e.getKey()).equals(e.getValue())) {
                post(() -> l.onChildChanged(snap, prev));
            }
        }
    }

    @SuppressWarnings("unchecked")
    private static TreeMap<String, Object> children(Object node) {
        return node instanceof Map ? new TreeMap<>((Map<String, Object>) node) : new TreeMap<String, Object>();
    }

    static Object get(Object node, List<String> path) {
        for (String key : path) {
            if (!(node instanceof Map)) return null;
            node = ((Map<?, ?>) node).get(key);
        }
        return node;
    }

    private static Object put(Object node, List<String> path, int i, Object value) {
        if (i == path.size()) return normalize(value);
        TreeMap<String, Object> copy = children(node);
        Object child = put(copy.get(path.get(i)), path, i + 1, value);
        if (child == null) copy.remove(path.get(i));
        else copy.put(path.get(i), child);
        return copy.isEmpty() ? null : Collections.unmodifiableMap(copy);
    }

    /** Converts a written value to tree form: maps and lists become nodes, numbers Long or Double. */
    private static Object normalize(Object value) {
        if (value == null || value instanceof String || value instanceof Boolean
                || value instanceof Long || value instanceof Double) return value;
        if (value instanceof Integer || value instanceof Short || value instanceof Byte) return ((Number) value).longValue();
        if (value instanceof Float) return ((Float) value).doubleValue();
        TreeMap<String, Object> map = new TreeMap<>();
        if (value instanceof Map) {
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                Object v = normalize(e.getValue());
                if (v != null) map.put(String.valueOf(e.getKey()), v);
            }
        } else if (value instanceof List) {
            List<?> list = (List<?>) value;
            for (int i = 0; i < list.size(); i++) {
                Object v = normalize(list.get(i));
                if (v != null) map.put(String.valueOf(i), v);
            }
        } else {
            // Other objects are rejected; the library maps plain Java objects through their public
            // getters and fields.
            throw new IllegalArgumentException("Unsupported value type " + value.getClass().getName());
        }
        return map.isEmpty() ? null : Collections.unmodifiableMap(map);
    }
}
