package app.memo.editor;

import android.text.util.Linkify;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.belravel.quickmemo2.R;

import java.util.Objects;

/**
 * キーを離したときに本文のリンクを作るリスナー
 */
public final class LinkifyKeyListener implements View.OnKeyListener {

	/**
	 * The listener keeps no state, so one shared instance serves every view.
	 */
	public static final LinkifyKeyListener INSTANCE = new LinkifyKeyListener();

	/**
	 * key listener (java).
	 *
	 * @param view  本文を含むビュー
	 * @param v     this is not used
	 * @param event action_up を検出する
	 */
	@Override
	public final boolean onKey(View view, int v, KeyEvent event) {
		// キーを離したときのイベント
		if (event.getAction() == KeyEvent.ACTION_UP) {
			// 文字列を渡して、リンクになる文字列を探す
			Linkify.addLinks(((EditText) Objects.requireNonNull(view).findViewById(R.id.editText)).getText(), Linkify.ALL);
		}
		// Returning false leaves the key unconsumed, so typing goes on normally. Links are rebuilt
		// over the whole text on each key release.
		return false;
	}

}
