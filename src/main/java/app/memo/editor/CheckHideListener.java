/*
 * Hides the activity's check animation view when an animation this listener is attached to has
 * ended.
 */
package app.memo.editor;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.airbnb.lottie.LottieAnimationView;
import com.belravel.quickmemo2.R;
import com.belravel.quickmemo2.XActivity;

public final class CheckHideListener extends AnimatorListenerAdapter {
    public final XActivity activity;

    public CheckHideListener(XActivity xActivity) {
        this.activity = xActivity;
    }

    /**
     * Visibility 8 is View.GONE, so the view also gives up its layout space instead of only
     * turning invisible.
     */
    @Override
    public void onAnimationEnd(Animator animator) {
        ((LottieAnimationView) this.activity.findViewById(R.id.x_animationCheck)).setVisibility(8);
    }
}
