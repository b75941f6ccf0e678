/*
 * Handles the result of the Google sign-in activity. On RESULT_OK it pulls the signed-in account
 * from the returned intent, takes a token from it and starts an authentication task, whose success
 * goes to MainActivityNavigator on the main thread. Any other result code is ignored.
 */
package app.memo.editor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;

import kotlin.jvm.internal.Intrinsics;

public final class SignInResultHandler implements ActivityResultCallback<ActivityResult> {
    public final SettingsFragment fragment;

    public SignInResultHandler(SettingsFragment settingsFragment) {
        this.fragment = settingsFragment;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        try {
            SettingsFragment fragment = this.fragment;
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            if (result.getResultCode() == Activity.RESULT_OK) {
                Intent data = result.getData();
                Object taskResult;
                // getResult throws ApiException when sign-in failed; the catch below rethrows it
                // unchecked, so a failed sign-in surfaces from this callback instead of being
                // swallowed.
                taskResult = GoogleSignIn.getSignedInAccountFromIntent(data).getResult(ApiException.class);
                GoogleSignInAccount account = (GoogleSignInAccount) taskResult;
                Context context = e.b.a.a.a.w(fragment, "context!!");
                String idToken = account.r;
                h.j.b.j_2.b(idToken);
                h.j.b.j_2.d(context, "c");
                h.j.b.j_2.d(idToken, "idToken");
                // Sign in to Firebase with the Google ID token
                Task<e.d.d.p.d_2> authTask = e.d.b.c.a.f0(e.d.d.a0.a.a).d(new e.d.d.p.t(idToken, null));
                // The navigator is attached only as a success listener, so a failed authentication
                // task triggers nothing here.
                MainActivityNavigator completeListener = new MainActivityNavigator(context);
                authTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD, completeListener);
            }
        } catch (Throwable thrown) {
            // sneakyThrow never returns; the throw keyword only satisfies the compiler's flow
            // analysis.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
