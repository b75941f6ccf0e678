/*
 * Shows a short toast in the centre of the screen, then opens the system document picker limited
 * to openable images through the supplied launcher. The chosen file comes back to whatever
 * callback the launcher was registered with.
 */
package app.memo.editor;

import androidx.activity.result.ActivityResultLauncher;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.belravel.quickmemo2.R;

import java.util.Objects;

/**
 * [CreateFragment]で画像を選ぶ画面を開くリスナー。
 */
public final class OpenDocumentClickListener implements View.OnClickListener {

	public final CreateFragment fragment;
	public final ActivityResultLauncher<Intent> launcher;

	public OpenDocumentClickListener(final CreateFragment fragment, final ActivityResultLauncher<Intent> launcher) {
		this.fragment = fragment;
		this.launcher = launcher;
	}

	@Override
	public final void onClick(View v) {
		// メッセージを画面中央に表示する
		final Context context = Objects.requireNonNull(fragment.getContext());
		// The fragment must be attached, because both the context and the string resource come
		// from it.
		final String message = fragment.getString(R.string.message_en);
		final Toast toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();
		// 外部ストレージ参照アプリを立ち上げるだけ
		final Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
		// ユーザーが開けるすべてのファイルを表示
		intent.addCategory(Intent.CATEGORY_OPENABLE);
		// ファイル種を設定
		intent.setType("image/*");
		// Only the launch happens here; the picked Uri arrives later and asynchronously.
		launcher.launch(intent);
	}
}
