/*
 * When a check animation ends, this hides the settings screen's check animation view. It reaches
 * the view through the root view of the SettingsFragment it was built with.
 */
package app.memo.editor;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import com.belravel.quickmemo2.R;

import java.util.Objects;

public final class CheckAnimationEndListener extends AnimatorListenerAdapter {
    public final SettingsFragment fragment;
    public CheckAnimationEndListener(final SettingsFragment fragment_) {
        super();
        fragment = fragment_;
    }
    public void onAnimationEnd(final Animator animation) {
        // GONE removes the view from layout, not just from sight. requireNonNull throws if the
        // fragment's root view is null when the animation ends.
        Objects.requireNonNull(fragment.rootView).<LottieAnimationView>findViewById(R.id.animationCheck).setVisibility(View.GONE);
    }
}
