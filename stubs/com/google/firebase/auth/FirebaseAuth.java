// Stand-in for Firebase Auth: no server; one instance per process, and a Google credential signs
// in a user whose uid is "uid-" + the credential's ID token.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import e.d.d.p.d_2;
import e.d.d.p.q;
import e.d.d.p.t;

public final class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();
    /** The signed-in user, null when signed out. */
    public volatile q f;

    private FirebaseAuth() {
    }

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public q getCurrentUser() {
        return f;
    }

    /** Signs in with the credential. */
    public Task<d_2> d(t credential) {
        // Any token signs in; Firebase Auth checks it with its server.
        f = new q("uid-" + credential.idToken);
        return Tasks.forResult(new d_2());
    }

    /** Signs out. */
    public void e() {
        f = null;
    }
}
