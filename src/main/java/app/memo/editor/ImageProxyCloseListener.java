package app.memo.editor;

import d.e.b.q2;

/**
 * タスクの完了時に画像を閉じるリスナー
 */
public final class ImageProxyCloseListener implements e.d.b.b.m.e_2 {

	public final q2 imageProxy;

	/**
	 * The frame is closed whether the task succeeded or failed, so it is always released.
	 */
	public ImageProxyCloseListener(final q2 imageProxy) {
		this.imageProxy = imageProxy;
	}

	/**
	 * complete listener (java).
	 *
	 * @param task this is not used
	 */
	@Override
	public final void a(e.d.b.b.m.i_2 task) {
		// 閉じる
		imageProxy.close();
	}
}
