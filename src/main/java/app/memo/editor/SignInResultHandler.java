package app.memo.editor;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

import java.util.Objects;
import java.util.concurrent.CancellationException;

/**
 * Handles the Google sign-in activity result and signs in to Firebase with the account's ID token.
 */
public final class SignInResultHandler implements d.a.e.b_2 {
    public final SettingsFragment fragment;

    public SignInResultHandler(SettingsFragment settingsFragment) {
        this.fragment = settingsFragment;
    }

    @Override
    public final void a(Object obj) {
        try {
            SettingsFragment fragment = this.fragment;
            d.a.e.a result = (d.a.e.a) obj;
            h.j.b.j_2.d(fragment, "this$0");
            // Only result code -1, RESULT_OK, is handled; any other result is ignored.
            if (result.p == -1) {
                Intent data = result.q;
                e.d.b.b.b.a.e.b_2 signInResult;
                // A missing intent or a missing account gives a result with no account. Only a
                // present account is treated as success.
                if (data == null) {
                    signInResult = new e.d.b.b.b.a.e.b_2(null, Status.w);
                } else {
                    Status status = (Status) data.getParcelableExtra("googleSignInStatus");
                    GoogleSignInAccount signInAccount = (GoogleSignInAccount) data.getParcelableExtra("googleSignInAccount");
                    if (signInAccount == null) {
                        signInResult = new e.d.b.b.b.a.e.b_2(null, status == null ? Status.w : status);
                    } else {
                        signInResult = new e.d.b.b.b.a.e.b_2(signInAccount, Status.u);
                    }
                }
                GoogleSignInAccount resultAccount = signInResult.q;
                e.d.b.b.m.j0 task = (e.d.b.b.m.j0) (signInResult.p.f1() && resultAccount != null ? e.d.b.b.h.i.p1.f(resultAccount)
                        : e.d.b.b.h.i.p1.e(e.d.b.b.c.a.C(signInResult.p)));
                Object taskResult;
                // The task is already complete, so its outcome is read at once. Cancellation and
                // failure are thrown instead of returning a value.
                synchronized (task.a_4) {
                    e.d.b.b.c.a.k(task.c, "Task is not yet complete");
                    if (task.d) {
                        throw new CancellationException("Task is already canceled.");
                    }
                    if (e.d.b.b.e.m.b_2.class.isInstance(task.f)) {
                        throw (Throwable) e.d.b.b.e.m.b_2.class.cast(task.f);
                    }
                    Exception failure = task.f;
                    if (failure != null) {
                        throw new e.d.b.b.m.h_2(failure);
                    }
                    taskResult = task.e_4;
                }
                GoogleSignInAccount account = (GoogleSignInAccount) taskResult;
                Context context = e.b.a.a.a.w(fragment, "context!!");
                String idToken = account.r;
                // The ID token must not be null here; getSignInOptions asks for one.
                h.j.b.j_2.b(idToken);
                h.j.b.j_2.d(context, "c");
                h.j.b.j_2.d(idToken, "idToken");
                // Sign in to Firebase with the Google ID token
                e.d.b.b.m.i_2<e.d.d.p.d_2> authTask = e.d.b.c.a.f0(e.d.d.a0.a.a).d(new e.d.d.p.t(idToken, null));
                SignInCompleteListener completeListener = new SignInCompleteListener(context);
                e.d.b.b.m.j0 authTaskImpl = (e.d.b.b.m.j0) authTask;
                Objects.requireNonNull(authTaskImpl);
                authTaskImpl.f(e.d.b.b.m.k.a, completeListener);
            }
        } catch (Throwable thrown) {
            // Every Throwable leaves as an unchecked throw, so checked exceptions pass through
            // without being declared.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
