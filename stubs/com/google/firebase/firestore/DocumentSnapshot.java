// Stand-in for a Firestore document snapshot: the fields read, or null data when absent.
package com.google.firebase.firestore;

import java.util.Map;

public final class DocumentSnapshot {
    private final Map<String, Object> data;

    public DocumentSnapshot(Map<String, Object> data) {
        this.data = data;
    }

    public Map<String, Object> getData() {
        return data;
    }
}
