// Stand-in for Google sign-in's minified intent helper: the sign-in intent opens the host's
// account picker, asking for an ID token for the options' server client id.
package e.d.b.b.b.a.e.c;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

public final class h_2 {
    public static final Logger a = new Logger();

    private h_2() {
    }

    /** The sign-in intent. */
    public static Intent a(Context context, GoogleSignInOptions options) {
        return new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN").putExtra("serverClientId", options.v);
    }

    public static final class Logger {
        /** Logs which intent is built. */
        public void a(String message) {
            Log.d("GoogleSignIn", message);
        }
    }
}
