/*
 * Hides MainActivity's animationParty view when an animation ends, using GONE so that it no longer
 * takes up layout space.
 */
package app.memo.editor;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import com.belravel.quickmemo2.MainActivity;
import com.belravel.quickmemo2.R;

/**
 * アニメーションが終了後に実行される。
 */
public final class PartyAnimationEndListener extends AnimatorListenerAdapter {

	public final MainActivity activity;

	public PartyAnimationEndListener(final MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAnimationEnd(Animator a) {
		((LottieAnimationView) activity.findViewById(R.id.animationParty)).setVisibility(View.GONE);
	}
}
