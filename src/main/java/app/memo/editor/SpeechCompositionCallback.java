/*
 * Receives a loaded Lottie composition for the speech animation and puts it on the fragment's
 * animationSpeech view. When built to loop, it sets endless repeats and starts playing. Otherwise
 * it only sets the repeat count to zero and does not start playback.
 */
package app.memo.editor;

import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieListener;
import com.belravel.quickmemo2.R;

import kotlin.jvm.internal.Intrinsics;

public final class SpeechCompositionCallback implements LottieListener {
    public final CreateFragment fragment;
    public final boolean loop;

    public SpeechCompositionCallback(CreateFragment fragment, boolean z) {
        this.fragment = fragment;
        this.loop = z;
    }

    @Override
    public final void onResult(Object obj) {
        CreateFragment fragment = this.fragment;
        boolean loop = this.loop;
        LottieComposition it = (LottieComposition) obj;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        View view = fragment.rootView;
        // The fragment must still have its root view when the composition arrives, or checkNotNull
        // throws.
        Intrinsics.checkNotNull(view);
        ((LottieAnimationView) view.findViewById(R.id.animationSpeech)).setComposition(it);
        View view2 = fragment.rootView;
        Intrinsics.checkNotNull(view2);
        LottieAnimationView lottieAnimationView = (LottieAnimationView) view2.findViewById(R.id.animationSpeech);
        if (loop) {
            // -1 is Lottie's infinite repeat count, so the animation runs until stopped.
            lottieAnimationView.setRepeatCount(-1);
            View view3 = fragment.rootView;
            Intrinsics.checkNotNull(view3);
            ((LottieAnimationView) view3.findViewById(R.id.animationSpeech)).playAnimation();
            return;
        }
        // Zero repeats means a single pass; playAnimation is not called on this path.
        lottieAnimationView.setRepeatCount(0);
    }
}
