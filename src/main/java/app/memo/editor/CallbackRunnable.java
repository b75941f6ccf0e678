/*
 * Adapts a Kotlin Function0 to Runnable so it can run wherever a Runnable is expected; run
 * discards the function's result.
 */
package app.memo.editor;

import kotlin.jvm.functions.Function0;

/**
 * 渡された関数を呼び出すだけのランナブル。
 */
public final class CallbackRunnable implements Runnable {

	public final Function0 action;

	public CallbackRunnable(Function0 action) {
		this.action = action;
	}

	@Override
	public final void run() {
		action.invoke();
	}
}
