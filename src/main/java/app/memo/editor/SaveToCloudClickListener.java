/*
 * Uploads every local memo into a single document under "users", keyed by memo title. Each body
 * has cached .3gp paths and media-document URIs removed and is trimmed before it is stored. The
 * document id comes from the current user object, so when there is no user or no id,
 * requireNonNull throws before anything is written. Success is reported through
 * SaveSuccessListener on the main thread.
 */
package app.memo.editor;

import android.content.Context;
import android.view.View;

import com.google.android.gms.tasks.TaskExecutors;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;
import java.util.regex.Pattern;

import kotlin.text.StringsKt;

/**
 * [SettingsFragment]のメモを Firestore の users コレクションへ保存するクリックリスナー。
 */
public final class SaveToCloudClickListener implements View.OnClickListener {

	public final SettingsFragment fragment;

	public SaveToCloudClickListener(final SettingsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View v) {
		// 保存用のマップ
		final HashMap<String, String> map = new HashMap<>();
		// スマホ内のメモリスト
		final ArrayList<MemoData> list = (ArrayList<MemoData>) MemoFiles.Helper.listFiles(Objects.requireNonNull(fragment.getContext()));

		// 各メモに対して適応する
		for (final MemoData memoData : list) {
			// getExternalCacheDir can return null. In that case the cache pattern starts with the
			// literal text "null", and the .3gp paths are no longer matched.
			final Context context = Objects.requireNonNull(fragment.getContext());
			// ドキュメントの URI と、キャッシュ内の .3gp ファイルのパスを削除
			final Pattern documentPattern = Pattern.compile("content://com.android.providers.media.documents/document/.*?/");
			final File cacheDir = context.getExternalCacheDir();
			final String cachePath = cacheDir == null ? null : cacheDir.getAbsolutePath();
			final Pattern cachePattern = Pattern.compile(cachePath + "/.*?.3gp");
			// Example: with cache dir /x/cache, the body "/x/cache/rec1.3gp hello" becomes "
			// hello" and is trimmed below to "hello". The cache path is used unquoted, so any dots
			// in it match any character.
			String text = cachePattern.matcher(memoData.text).replaceAll("");
			text = documentPattern.matcher(text).replaceAll("");
			// Memos that share a title collide in the map: the one listed later replaces the
			// earlier one.
			map.put(memoData.title, StringsKt.trim(text).toString());
		}

		// fire store の user ドキュメントを取得し保存する
		final e.d.d.a0.a firebase = e.d.d.a0.a.a;
		final e.d.d.v.e_2 users = e.d.b.c.a.m0(firebase).a("users");
		final e.d.d.p.q currentUser = e.d.b.c.a.f0(firebase).f;
		final String uid = currentUser == null ? null : currentUser.i1();
		final e.d.d.v.g_2 document = users.a(Objects.requireNonNull(uid));

		// The outcome reaches SaveSuccessListener when the write succeeds.
		document.set(map).addOnSuccessListener(TaskExecutors.MAIN_THREAD, new SaveSuccessListener(fragment));
	}
}
