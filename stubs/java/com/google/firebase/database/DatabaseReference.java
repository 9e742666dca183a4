// Stand-in for com.google.firebase.database.DatabaseReference (Firebase Realtime Database): a path
// into the in-memory tree of the stand-in FirebaseDatabase; callbacks are posted to the main looper.
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DatabaseReference {
    private final FirebaseDatabase db;
    private final List<String> path;

    DatabaseReference(FirebaseDatabase db, List<String> path) {
        this.db = db;
        this.path = path;
    }

    /** pathString may hold several segments separated by '/'. */
    public DatabaseReference child(String pathString) {
        List<String> p = new ArrayList<>(path);
        for (String s : pathString.split("/")) {
            if (!s.isEmpty()) p.add(s);
        }
        return new DatabaseReference(db, Collections.unmodifiableList(p));
    }

    public void addListenerForSingleValueEvent(final ValueEventListener listener) {
        final DataSnapshot snap = new DataSnapshot(path.isEmpty() ? null : path.get(path.size() - 1), db.read(path));
        FirebaseDatabase.post(() -> listener.onDataChange(snap));
    }

    /** Reports the current children as added, then every later change to a child. */
    public ChildEventListener addChildEventListener(ChildEventListener listener) {
        db.addChildListener(path, listener);
        return listener;
    }

    public void removeEventListener(ChildEventListener listener) {
        db.removeChildListener(path, listener);
    }

    /** Replaces the value here (null removes it); maps and lists become child nodes. */
    public Task<Void> setValue(Object value) {
        db.write(path, value);
        // Completes at once, unlike Firebase, whose task completes only when the server confirms
        // the write.
        TaskCompletionSource<Void> done = new TaskCompletionSource<>();
        done.setResult(null);
        return done.getTask();
    }
}
