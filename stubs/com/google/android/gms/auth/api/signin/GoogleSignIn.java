// Stand-in for Google sign-in: no server; the account picker is the host's screen, and its result
// Intent carries the account's ID token as the extra "idToken".
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class GoogleSignIn {
    private GoogleSignIn() {
    }

    /** Fails with an ApiException when the intent carries no account. */
    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        String idToken = data == null ? null : data.getStringExtra("idToken");
        return idToken == null ? Tasks.forException(new ApiException(Status.RESULT_INTERNAL_ERROR))
                : Tasks.forResult(new GoogleSignInAccount(idToken));
    }
}
