// Stand-in for the minified Google sign-in client: no server; the host's account picker is its
// sign-in implementation, and signing out forgets nothing, since no account is cached here.
package e.d.b.b.b.a.e;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class a {
    /** The host's account picker, the second sign-in implementation in h_2's table. */
    static final int ACCOUNT_PICKER = 2;

    public final Context a_4;
    public final GoogleSignInOptions d;

    public a(Context context, GoogleSignInOptions options) {
        a_4 = context;
        d = options;
    }

    /** Which sign-in implementation the device has, counted from 1. */
    public int e() {
        return ACCOUNT_PICKER;
    }

    /** Signs out. */
    public Task<Void> d() {
        return Tasks.forResult(null);
    }
}
