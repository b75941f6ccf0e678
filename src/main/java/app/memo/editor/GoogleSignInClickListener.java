/*
 * Builds a Google sign-in Intent from SignInHelper's options and launches it through the
 * ActivityResultLauncher supplied by SettingsFragment. The kind of intent is chosen by a table
 * lookup indexed by client.e() minus one. Case 1 sets the APPAUTH_SIGN_IN action, case 2 keeps the
 * intent as built, and any other value sets NO_IMPL.
 */
package app.memo.editor;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

import java.util.Objects;

/**
 * [SettingsFragment]のサインインボタンをクリックするリスナー。
 */
public final class GoogleSignInClickListener implements View.OnClickListener {

	public final SettingsFragment fragment;
	public final ActivityResultLauncher<Intent> launcher;

	public GoogleSignInClickListener(final SettingsFragment fragment, final ActivityResultLauncher<Intent> launcher) {
		this.fragment = fragment;
		this.launcher = launcher;
	}

	@Override
	public final void onClick(View v) {
		// Both the options and the client need an attached fragment. When the fragment is
		// detached, requireNonNull throws before anything is launched.
		final GoogleSignInOptions options = SignInHelper.getSignInOptions(Objects.requireNonNull(fragment.getContext()));
		final e.d.b.b.b.a.e.a client = new e.d.b.b.b.a.e.a(Objects.requireNonNull(fragment.getContext()), options);
		final Context clientContext = client.a_4;
		// 利用できる実装に応じたサインイン画面のインテントを作る
		final Intent intent;
		switch (e.d.b.b.b.a.e.h_2.a_4[client.e() - 1]) {
			case 1: {
				final GoogleSignInOptions clientOptions = (GoogleSignInOptions) client.d;
				e.d.b.b.b.a.e.c.h_2.a.a("getFallbackSignInIntent()");
				intent = e.d.b.b.b.a.e.c.h_2.a(clientContext, clientOptions);
				intent.setAction("com.google.android.gms.auth.APPAUTH_SIGN_IN");
				break;
			}
			case 2:
				intent = e.d.b.b.b.a.e.c.h_2.a(clientContext, (GoogleSignInOptions) client.d);
				break;
			default: {
				final GoogleSignInOptions clientOptions = (GoogleSignInOptions) client.d;
				e.d.b.b.b.a.e.c.h_2.a.a("getNoImplementationSignInIntent()");
				intent = e.d.b.b.b.a.e.c.h_2.a(clientContext, clientOptions);
				intent.setAction("com.google.android.gms.auth.NO_IMPL");
				break;
			}
		}
		// ログイン画面を開く
		launcher.launch(intent, null);
	}
}
