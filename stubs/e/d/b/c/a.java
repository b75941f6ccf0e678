// Stand-in for the minified helper class through which the app reaches Firebase Auth and Firestore.
package e.d.b.c;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;

public final class a {
    private a() {
    }

    /** Firebase Auth of the Firebase object. */
    public static FirebaseAuth f0(e.d.d.a0.a firebase) {
        return FirebaseAuth.getInstance();
    }

    /** Firestore of the Firebase object. */
    public static FirebaseFirestore m0(e.d.d.a0.a firebase) {
        return FirebaseFirestore.getInstance();
    }
}
