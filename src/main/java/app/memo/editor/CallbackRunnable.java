package app.memo.editor;

/**
 * 渡された関数を呼び出すだけのランナブル。
 */
public final class CallbackRunnable implements Runnable {

	public final h.j.a.a action;

	public CallbackRunnable(h.j.a.a action) {
		this.action = action;
	}

	@Override
	public final void run() {
		// The action runs on whatever thread runs this runnable.
		action.a();
	}
}
