// Stand-in for a Google sign-in account: only its ID token (r), as the picker's result gives it.
package com.google.android.gms.auth.api.signin;

public final class GoogleSignInAccount {
    /** The ID token. */
    public final String r;

    GoogleSignInAccount(String idToken) {
        r = idToken;
    }
}
