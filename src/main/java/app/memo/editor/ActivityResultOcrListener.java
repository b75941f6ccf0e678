/*
 * Runs text recognition on an image picked through an activity result and hands the recognized
 * text to OcrAppendListener for the same CreateFragment. The callback only proceeds when the
 * result is RESULT_OK and carries both an Intent and a Uri; otherwise it returns without doing
 * anything. Recognition runs asynchronously, and its success listener is posted on the main
 * thread.
 */
package app.memo.editor;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.text.Text;
import com.google.mlkit.vision.text.TextRecognition;
import com.google.mlkit.vision.text.latin.TextRecognizerOptions;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.google.mlkit.vision.text.internal.TextRecognizerImpl;

import java.util.Objects;

/**
 * 選んだ画像に文字認識をかけるリスナー
 */
public final class ActivityResultOcrListener implements ActivityResultCallback<ActivityResult> {

	/**
	 * Fragment that supplies the Context for loading the image and that receives the recognized
	 * text through OcrAppendListener.
	 */
	public final CreateFragment fragment;

	public ActivityResultOcrListener(final CreateFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onActivityResult(ActivityResult result) {
		if (result.getResultCode() == Activity.RESULT_OK) {
			final Intent resultData = result.getData();
			if (resultData != null) {
				final Uri uri = resultData.getData();
				if (uri == null)
					return;
				final TextRecognizerOptions options = TextRecognizerOptions.DEFAULT_OPTIONS;
				// Throws if the fragment is no longer attached, because getContext then returns
				// null and no image can be loaded.
				final Context context = Objects.requireNonNull(fragment.getContext());
				final InputImage image = InputImage.fromFilePath(context, uri);
				final Task<Text> task = ((TextRecognizerImpl) TextRecognition.getClient(options)).process(image);
				final OcrAppendListener listener = new OcrAppendListener(fragment);
				final Task<Text> taskImpl = task;
				Objects.requireNonNull(taskImpl);
				// Recognized text is handed to OcrAppendListener.
				taskImpl.addOnSuccessListener(TaskExecutors.MAIN_THREAD, listener);
			}
		}
	}
}
