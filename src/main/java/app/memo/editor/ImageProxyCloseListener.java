package app.memo.editor;

import androidx.camera.core.ImageProxy;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * タスクの完了時に画像を閉じるリスナー
 */
public final class ImageProxyCloseListener implements OnCompleteListener {

	public final ImageProxy imageProxy;

	/**
	 * The frame is closed whether the task succeeded or failed, so it is always released.
	 */
	public ImageProxyCloseListener(final ImageProxy imageProxy) {
		this.imageProxy = imageProxy;
	}

	/**
	 * complete listener (java).
	 *
	 * @param task this is not used
	 */
	@Override
	public final void onComplete(Task task) {
		// 閉じる
		imageProxy.close();
	}
}
