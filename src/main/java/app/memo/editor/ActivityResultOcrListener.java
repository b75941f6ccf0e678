package app.memo.editor;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.google.mlkit.vision.text.internal.TextRecognizerImpl;

import java.util.Objects;

/**
 * 選んだ画像に文字認識をかけるリスナー
 */
public final class ActivityResultOcrListener implements d.a.e.b_2 {

	public final CreateFragment fragment;

	public ActivityResultOcrListener(final CreateFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void a(Object resultR) {
		final d.a.e.a result = (d.a.e.a) resultR;
		// -1 is Activity.RESULT_OK. A cancelled pick, missing data or a missing URI ends quietly
		// without recognition.
		if (result.p == -1) {
			final Intent resultData = result.q;
			if (resultData != null) {
				final Uri uri = resultData.getData();
				if (uri == null)
					return;
				final e.d.g.c.b.c_2 options = e.d.g.c.b.c_2.c;
				final Context context = Objects.requireNonNull(fragment.j());
				final e.d.g.c.a.a image = e.d.g.c.a.a.a(context, uri);
				final e.d.b.b.m.i_2<e.d.g.c.b.a> task = ((TextRecognizerImpl) e.d.b.c.a.g0(options)).a(image);
				final OcrResultListener listener = new OcrResultListener(fragment);
				final e.d.b.b.m.j0 taskImpl = (e.d.b.b.m.j0) task;
				Objects.requireNonNull(taskImpl);
				// Recognized text is handed to OcrResultListener.
				taskImpl.f(e.d.b.b.m.k.a, listener);
			}
		}
	}
}
