/*
 * Plays a loaded Lottie composition in the CreateFragment's animationRecPlay view and keeps it
 * looping.
 */
package app.memo.editor;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieListener;

import com.airbnb.lottie.LottieAnimationView;
import com.belravel.quickmemo2.R;

import java.util.Objects;

/**
 * 読み込んだ lottie composition を再生するリスナー
 */
public final class LottieCompositionListener implements LottieListener<LottieComposition> {

	public final CreateFragment fragment;

	public LottieCompositionListener(final CreateFragment fragment) {
		this.fragment = fragment;
	}

	/**
	 * lottie composition listener
	 * 読み込みが終わったら呼び出されるメソッド
	 * このメソッドで、lottieViewの設定を行う.
	 * @param lottieCompositionR 読み込んだ composition
	 */
	@Override
	public final void onResult(LottieComposition lottieCompositionR) {
		// Each step looks the view up again from rootView, so requireNonNull throws if the
		// fragment's root view is not set. A repeat count of -1 loops without end, and
		// playAnimation starts playback once the composition is attached.
		final LottieComposition lottieComposition = (LottieComposition) lottieCompositionR;
		// 表示
		((LottieAnimationView) Objects.requireNonNull(fragment.rootView)
				.findViewById(R.id.animationRecPlay)).setComposition(lottieComposition);
		// 繰り返し回数の設定
		((LottieAnimationView) Objects.requireNonNull(fragment.rootView).findViewById(R.id.animationRecPlay)).setRepeatCount(-1);
		// アニメーション再生
		((LottieAnimationView) Objects.requireNonNull(fragment.rootView).findViewById(R.id.animationRecPlay)).playAnimation();
	}
}
