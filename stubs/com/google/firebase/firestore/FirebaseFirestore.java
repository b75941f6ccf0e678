// Stand-in for Firestore (a server): a small working replacement that keeps documents for the
// running process.
package com.google.firebase.firestore;

import e.d.d.v.e_2;

public final class FirebaseFirestore {
    private static final FirebaseFirestore INSTANCE = new FirebaseFirestore();

    private FirebaseFirestore() {
    }

    public static FirebaseFirestore getInstance() {
        return INSTANCE;
    }

    /** The collection at the path. */
    public e_2 a(String collectionPath) {
        return new e_2(collectionPath);
    }
}
