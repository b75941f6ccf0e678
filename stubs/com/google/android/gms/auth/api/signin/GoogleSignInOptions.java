// Stand-in for Google sign-in options, under the minified members the app reads: the scopes, the
// account, the server client id the ID token is asked for, and the other options it copies.
package com.google.android.gms.auth.api.signin;

import android.accounts.Account;

import com.google.android.gms.common.Scopes;
import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class GoogleSignInOptions {
    /** The email scope. */
    public static final Scope B = new Scope(Scopes.EMAIL);
    /** The OpenID scope. */
    public static final Scope C = new Scope(Scopes.OPEN_ID);
    /** The games-lite scope, which the games scope takes the place of. */
    public static final Scope D = new Scope(Scopes.GAMES_LITE);
    /** The games scope. */
    public static final Scope E = new Scope(Scopes.GAMES);
    /** The default sign-in: the profile scope. */
    public static final GoogleSignInOptions z = new GoogleSignInOptions(3, new ArrayList<>(List.of(new Scope(Scopes.PROFILE))),
            null, false, false, false, null, null, new HashMap<>(), null);

    public final ArrayList<Scope> q;
    public final Account r;
    public final boolean t;
    public final boolean u;
    /** The server client id the ID token is asked for. */
    public final String v;
    public final String w;
    public final Map<Integer, e.d.b.b.b.a.e.c.a> x;
    public final String y;

    public GoogleSignInOptions(int version, ArrayList<Scope> scopes, Account account, boolean idTokenRequested,
            boolean serverAuthCodeRequested, boolean forceCodeForRefreshToken, String serverClientId, String hostedDomain,
            Map<Integer, e.d.b.b.b.a.e.c.a> extensions, String logSessionId) {
        // Version and idTokenRequested are dropped; the library class keeps both.
        q = scopes;
        r = account;
        t = serverAuthCodeRequested;
        u = forceCodeForRefreshToken;
        v = serverClientId;
        w = hostedDomain;
        x = extensions;
        y = logSessionId;
    }

    /** A copy of the extensions, keyed by type. */
    public static Map<Integer, e.d.b.b.b.a.e.c.a> h1(Map<Integer, e.d.b.b.b.a.e.c.a> extensions) {
        return new HashMap<>(extensions);
    }
}
