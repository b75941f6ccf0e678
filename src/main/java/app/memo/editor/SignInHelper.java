/*
 * Two static helpers around sign-in: one relaunches MainActivity, the other builds
 * GoogleSignInOptions by copying fields of a static options instance, putting in the web client id
 * from resources and adjusting the scope set.
 */
package app.memo.editor;

import android.accounts.Account;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;
import com.belravel.quickmemo2.MainActivity;
import com.belravel.quickmemo2.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;

public final class SignInHelper {

    public static final void restartMainActivity(Context context) {
        h.j.b.j_2.d(context, "c");
        // Both flags are OR-ed onto the intent before it is started.
        Intent addFlags = new Intent(context, MainActivity.class).addFlags(268435456).addFlags(67108864);
        context.startActivity(addFlags);
    }

    public static final GoogleSignInOptions getSignInOptions(Context context) {
        h.j.b.j_2.d(context, "c");
        GoogleSignInOptions defaultSignIn = GoogleSignInOptions.z;
        new HashSet<>();
        new HashMap<>();
        Objects.requireNonNull(defaultSignIn, "null reference");
        // A new HashSet copies the scope collection, so the edits below leave the shared static
        // instance untouched.
        HashSet scopes = new HashSet<>(defaultSignIn.q);
        boolean serverAuthCodeRequested = defaultSignIn.t;
        boolean forceCodeForRefreshToken = defaultSignIn.u;
        String serverClientId = defaultSignIn.v;
        Account account = defaultSignIn.r;
        String hostedDomain = defaultSignIn.w;
        Map<Integer, e.d.b.b.b.a.e.c.a> extensions = GoogleSignInOptions.h1(defaultSignIn.x);
        String logSessionId = defaultSignIn.y;
        String clientId = context.getString(R.string.default_web_client_id);
        e.d.b.b.c.a.e(clientId);
        // Fails unless the copied server client id is unset or already equals the resource id, so
        // two different ids are never combined.
        e.d.b.b.c.a.b(serverClientId == null || serverClientId.equals(clientId), "two different server client ids provided");
        scopes.add(GoogleSignInOptions.B);
        // One scope is dropped only when another is present; the rest of the set stays as copied.
        if (scopes.contains(GoogleSignInOptions.E)) {
            Scope scope = GoogleSignInOptions.D;
            if (scopes.contains(scope)) {
                scopes.remove(scope);
            }
        }
        if (account == null || !scopes.isEmpty()) {
            scopes.add(GoogleSignInOptions.C);
        }
        // The new options carry the edited scope list and the resource client id; account, hosted
        // domain, extensions, session id and both code flags pass through unchanged.
        GoogleSignInOptions a = new GoogleSignInOptions(3, new ArrayList<>(scopes), account, true, serverAuthCodeRequested,
                forceCodeForRefreshToken, clientId, hostedDomain, extensions, logSessionId);
        h.j.b.j_2.c(a, "Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)\n                .requestIdToken(c.getString(R.string.default_web_client_id))\n                .requestEmail()\n                .build()");
        return a;
    }
}
