/*
 * Renames the selected memo file whenever the title field changes, then updates SharedPreferences
 * so the stored selection and the widget-to-file mapping point at the new name. The typed text has
 * "/", ".json" and ".lock" removed and passes through MemoFiles.Helper.uniqueFileName before the
 * rename. If no file is found or the rename fails, the preferences are left untouched and newName
 * stays empty. The title field's hint is set to the final name whenever that differs from what was
 * typed.
 */
package app.memo.editor;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.belravel.quickmemo2.MainActivity;
import com.belravel.quickmemo2.R;

import java.io.File;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * [MainActivity#txtTitle]を変更したときのリスナー
 */
public final class FileNameTextWatcher implements TextWatcher {

	public final MainActivity activity;

	public FileNameTextWatcher(final MainActivity activity) {
		this.activity = activity;
	}

	/**
	 * after text changed (java).
	 * テキストが変更されたときに呼び出されるメソッド
	 * ここで変更後のファイル名を検出する。
	 * @param editable 現在のファイル名。保存前の入力文字列
	 */
	@Override
	public void afterTextChanged(Editable editable) {
		final String str = editable == null ? null : editable.toString();
		if (str == null)
			return;
		// The typed name is cleaned in order: "a/b.json" first loses "/" to become "ab.json", then
		// loses ".json" to become "ab". uniqueFileName then yields the name actually used for the
		// rename.
		final Context context = activity.getApplicationContext();
		// 名前を変更できたときだけ新しいファイル名が入る
		String newName = "";
		// "/" と拡張子を取り除いてファイル存在の確認
		final String uniqueName = MemoFiles.Helper.uniqueFileName(context,
				StringsKt.replace(StringsKt.replace(StringsKt.replace(str, "/", "", false), ".json", "", false), ".lock", "", false));
		// ローカルファイルの名前を変更
		final String selectFile = context.getSharedPreferences(EnumDataStore.DataStore.name(), 0)
				.getString(EnumDataStore.SelectFile.name(), "");
		Objects.requireNonNull(selectFile);
		final File mFile = MemoFiles.Helper.getFile(context, selectFile);
		// The file is moved inside getFilesDir. The preference and widget updates below run only
		// when renameTo reports success.
		if (mFile != null && mFile.renameTo(new File(context.getFilesDir(), uniqueName))) {
			// 選択中のファイル名をデータストアへ保存
			final SharedPreferences preferences = context.getSharedPreferences(EnumDataStore.DataStore.name(), 0);
			preferences.edit().putString(EnumDataStore.SelectFile.name(), uniqueName).apply();
			// ホームウィジェットファイル名も更新
			// <AppWidgetID, FileId>
			final HashMap<String, String> mMap = new HashMap<>();
			// データストア内のウィジェットID一覧を取得
			final Set<String> cIds = context.getSharedPreferences(EnumDataStore.DataStore.name(), 0)
					.getStringSet(EnumDataStore.AppWidget.name(), new LinkedHashSet<>());
			Objects.requireNonNull(cIds);
			for (String element : cIds) {
				// Each entry is "widgetId,fileName", for example "12,memo1"; only the first comma
				// separates them. An entry without a comma throws at s.get(1).
				List<String> s = StringsKt.split(element, new String[]{","}, false, 2);
				mMap.put(s.get(0), s.get(1));
			}
			// 選択中のメモと被っていれば更新
			Set<String> keys = mMap.keySet();
			// Every widget that showed the old selected file is redirected to the new name;
			// widgets showing other files keep their entries.
			for (String key : keys) {
				if (Intrinsics.areEqual(mMap.get(key), selectFile)) mMap.put(key, uniqueName);
			}
			// map をデータストアへ保持
			final Set<String> entries = new LinkedHashSet<>();
			// The set is rebuilt from the map in the same "widgetId,fileName" form. A widget id
			// that appeared twice in the old set survives only once, with the last value read.
			for (String key : mMap.keySet()) {
				entries.add(key + "," + mMap.get(key));
			}
			final SharedPreferences widgetPreferences = context.getSharedPreferences(EnumDataStore.DataStore.name(), 0);
			widgetPreferences.edit().putStringSet(EnumDataStore.AppWidget.name(), entries).apply();
			// 新ファイル名の代入
			newName = uniqueName;
		}
		// ユーザーの入力ファイル名と最終的なファイル名が違うときのみヒントとして表示
		if (!Intrinsics.areEqual(newName, str)) {
			// ヒントにテキストを追加
			((EditText) activity.findViewById(R.id.txtTitle)).setHint(newName);
		}
	}

	/**
	 * 未使用
	 */
	@Override
	public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

	}

	/**
	 * 未使用
	 */
	@Override
	public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

	}

}
