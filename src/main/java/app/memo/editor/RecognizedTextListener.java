package app.memo.editor;

import com.belravel.quickmemo2.XActivity;

import kotlin.text.StringsKt;

/**
 * 認識したテキストを[XActivity.TextAnalyzer]のコールバックへ渡すリスナー。
 */
public final class RecognizedTextListener implements e.d.b.b.m.g_2 {

	public final XActivity.TextAnalyzer listener;

	public RecognizedTextListener(final XActivity.TextAnalyzer listener) {
		this.listener = listener;
	}

	/**
	 * Blank or whitespace-only results are dropped, so the callback only receives visible text.
	 */
	@Override
	public final void b(Object textR) {
		final e.d.g.c.b.a text = (e.d.g.c.b.a) textR;
		// 空白だけのときは渡さない
		if (!StringsKt.isBlank(text.b))
			listener.callback.d(text.b);
	}
}
