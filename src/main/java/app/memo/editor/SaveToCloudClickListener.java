package app.memo.editor;

import android.content.Context;
import android.view.View;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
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

	/**
	 * Each memo becomes one field of the signed-in user's document, keyed by its title. If two
	 * memos share a title, only the later one stays in the map.
	 */
	@Override
	public final void onClick(View v) {
		// 保存用のマップ
		final HashMap<String, String> map = new HashMap<>();
		// スマホ内のメモリスト
		final ArrayList<MemoData> list = (ArrayList<MemoData>) MemoFiles.Companion.listFiles(Objects.requireNonNull(fragment.j()));

		// 各メモに対して適応する
		for (final MemoData memoData : list) {
			final Context context = Objects.requireNonNull(fragment.j());
			// ドキュメントの URI と、キャッシュ内の .3gp ファイルのパスを削除
			final Pattern documentPattern = Pattern.compile("content://com.android.providers.media.documents/document/.*?/");
			final File cacheDir = context.getExternalCacheDir();
			final String cachePath = cacheDir == null ? null : cacheDir.getAbsolutePath();
			// If the external cache directory is unavailable, the pattern starts with the text
			// "null". Then no cache path matches, and only document URIs are removed.
			final Pattern cachePattern = Pattern.compile(cachePath + "/.*?.3gp");
			String text = cachePattern.matcher(memoData.text).replaceAll("");
			text = documentPattern.matcher(text).replaceAll("");
			// Trimming after both removals drops the whitespace left at either end where a path
			// was cut out.
			map.put(memoData.title, StringsKt.trim(text).toString());
		}

		// fire store の user ドキュメントを取得し保存する
		final e.d.d.a0.a firebase = e.d.d.a0.a.a;
		final e.d.d.v.e_2 users = e.d.b.c.a.m0(firebase).a("users");
		final e.d.d.p.q currentUser = e.d.b.c.a.f0(firebase).f;
		final String uid = currentUser == null ? null : currentUser.i1();
		// With no signed-in user this throws before anything is written.
		final e.d.d.v.g_2 document = users.a(Objects.requireNonNull(uid));

		final e.d.d.v.u options = e.d.d.v.u.c;
		e.d.b.c.a.s(map, "Provided data must not be null.");
		e.d.b.c.a.s(options, "Provided options must not be null.");
		final e.d.d.v.b0.p0 parsed;
		// Merge mode: every field in the mask must match a written path or a transform, or an
		// IllegalArgumentException is thrown. Transforms outside the mask are then dropped.
		if (options.a_4) {
			final e.d.d.v.y reader = document.b.f;
			final e.d.d.v.d0.p.c_2 fieldMask = options.b;
			Objects.requireNonNull(reader);
			final e.d.d.v.b0.n0 accumulator = new e.d.d.v.b0.n0(e.d.d.v.b0.q0.MergeSet);
			final e.d.d.v.d0.l data = reader.a(map, accumulator.a());
			if (fieldMask != null) {
				// マスクの各フィールドが入力データに含まれているか確認
				for (final e.d.d.v.d0.j_2 field : fieldMask.a_4) {
					boolean found = false;
					for (final e.d.d.v.d0.j_2 path : accumulator.b) {
						if (field.C(path)) {
							found = true;
							break;
						}
					}
					if (!found) {
						for (final e.d.d.v.d0.p.d_2 transform : accumulator.c) {
							if (field.C(transform.a)) {
								found = true;
								break;
							}
						}
					}
					if (!found) {
						throw new IllegalArgumentException(new StringBuilder("Field '").append(field.m())
								.append("' is specified in your field mask but not in your input data.").toString());
					}
				}
				// マスクに含まれる変換だけを残す
				final ArrayList<e.d.d.v.d0.p.d_2> transforms = new ArrayList<>();
				for (final e.d.d.v.d0.p.d_2 transform : accumulator.c) {
					final e.d.d.v.d0.j_2 transformPath = transform.a;
					for (final e.d.d.v.d0.j_2 field : fieldMask.a_4) {
						if (field.C(transformPath)) {
							transforms.add(transform);
							break;
						}
					}
				}
				parsed = new e.d.d.v.b0.p0(data, fieldMask, Collections.unmodifiableList(transforms));
			} else {
				// With no explicit mask, the mask is built from every path the conversion
				// collected.
				parsed = new e.d.d.v.b0.p0(data, new e.d.d.v.d0.p.c_2(accumulator.b),
						Collections.unmodifiableList(accumulator.c));
			}
		} else {
			final e.d.d.v.y reader = document.b.f;
			Objects.requireNonNull(reader);
			final e.d.d.v.b0.n0 accumulator = new e.d.d.v.b0.n0(e.d.d.v.b0.q0.Set);
			final e.d.d.v.d0.l data = reader.a(map, accumulator.a());
			parsed = new e.d.d.v.b0.p0(data, null, Collections.unmodifiableList(accumulator.c));
		}

		final e.d.d.v.b0.t client = document.b.h;
		final e.d.d.v.d0.h_2 key = document.a;
		final e.d.d.v.d0.p.k precondition = e.d.d.v.d0.p.k.c;
		final e.d.d.v.d0.p.c_2 mask = parsed.b;
		final e.d.d.v.d0.p.e_2 mutation;
		// The mutation type depends on whether a field mask was produced. Both use the same key
		// and precondition.
		if (mask != null) {
			mutation = new e.d.d.v.d0.p.j_2(key, parsed.a, mask, precondition, parsed.c);
		} else {
			mutation = new e.d.d.v.d0.p.m(key, parsed.a, precondition, parsed.c);
		}
		final List mutations = Collections.singletonList(mutation);
		client.b();
		final e.d.b.b.m.j_2 source = new e.d.b.b.m.j_2<>();
		final e.d.d.v.g0.l queue = client.c;
		// The write is queued on the client's queue, and the outcome reaches
		// SaveToCloudResultListener when the task completes.
		queue.a(new e.d.d.v.g0.d_2(new e.d.d.v.b0.g_2(client, mutations, source)));
		final e.d.b.b.m.i_2 task = source.a_4.g(e.d.d.v.g0.p.b, e.d.d.v.g0.u.b);
		((e.d.b.b.m.j0) task).f(e.d.b.b.m.k.a, new SaveToCloudResultListener(fragment));
	}
}
