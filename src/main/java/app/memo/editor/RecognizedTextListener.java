/*
 * Forwards recognized text to a TextAnalyzer's callback, skipping results whose text is empty or
 * contains only whitespace.
 */
package app.memo.editor;

import com.belravel.quickmemo2.XActivity;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.mlkit.vision.text.Text;

import kotlin.text.StringsKt;

/**
 * 認識したテキストを[XActivity.TextAnalyzer]のコールバックへ渡すリスナー。
 */
public final class RecognizedTextListener implements OnSuccessListener<Object> {

	public final XActivity.TextAnalyzer listener;

	public RecognizedTextListener(final XActivity.TextAnalyzer listener) {
		this.listener = listener;
	}

	@Override
	public final void onSuccess(Object textR) {
		// The cast assumes the task delivers a Text; any other result type throws
		// ClassCastException.
		final Text text = (Text) textR;
		// 空白だけのときは渡さない
		if (!StringsKt.isBlank(text.getText()))
			listener.callback.invoke(text.getText());
	}
}
