/*
 * Receives a loaded Lottie composition and plays it on the fragment's recording animation view,
 * looping without end. It reads the fragment's rootView at call time, so it must only run while
 * that view exists.
 */
package app.memo.editor;

import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieListener;
import com.belravel.quickmemo2.R;

import java.util.Objects;

/**
 * アニメーションをロードしたときのリスナ
 */
public final class AnimationLoadListener implements LottieListener<LottieComposition> {
    public final CreateFragment f;

    public AnimationLoadListener(CreateFragment f){
        this.f = f;
    }

    @Override
    public final void onResult(LottieComposition p0) {
        CreateFragment cf = f;
        LottieComposition result = (LottieComposition) p0;
        View v = cf.rootView;
        // The composition must be set before the repeat count and playback. A null rootView throws
        // NullPointerException here, before anything changes.
        Objects.requireNonNull(v);
        ((LottieAnimationView) v.findViewById(R.id.animationRec)).setComposition(result);
        // A repeat count of -1 is Lottie's infinite value, so the animation keeps looping until
        // something else stops it.
        v = cf.rootView;
        Objects.requireNonNull(v);
        ((LottieAnimationView) v.findViewById(R.id.animationRec)).setRepeatCount(-1);
        v = cf.rootView;
        Objects.requireNonNull(v);
        ((LottieAnimationView) v.findViewById(R.id.animationRec)).playAnimation();
    }
}
