package app.memo.editor;

import android.content.Context;
import android.view.View;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

import java.util.Objects;

/**
 * ログインをクリックしたときのリスナ
 */
public final class SignInClickListener implements View.OnClickListener {
    public final SettingsFragment f;

    public SignInClickListener(SettingsFragment f){
        this.f = f;
    }

    @Override
    public final void onClick(View p0) {
        SettingsFragment sf1 = f;
        Context c = sf1.getContext();
        Objects.requireNonNull(c);
        // Signs out of Firebase and then the Google client, so the next sign-in shows the account
        // picker instead of reusing the cached account; MainActivity then starts afresh, signed out.
        e.d.b.c.a.f0(e.d.d.a0.a.a).e();
        GoogleSignInOptions gso = SignInHelper.getSignInOptions(c);
        e.d.b.b.b.a.e.a gsi = new e.d.b.b.b.a.e.a(c, gso);
        gsi.d();
        SignInHelper.restartMainActivity(c);
    }
}
