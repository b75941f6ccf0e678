/*
 * Once the top Lottie composition has loaded, sets it on the main activity's animationTop view and
 * plays it endlessly at 0.3 speed.
 */
package app.memo.editor;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieListener;
import com.belravel.quickmemo2.MainActivity;
import com.belravel.quickmemo2.R;

import kotlin.jvm.internal.Intrinsics;

public final class TopAnimationInitializer implements LottieListener {
    public final MainActivity activity;

    public TopAnimationInitializer(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onResult(Object obj) {
        MainActivity activity = this.activity;
        LottieComposition it = (LottieComposition) obj;
        // Composition, repeat count and speed are all set before playAnimation, so the first pass
        // already loops at the slow rate. A count of -1 repeats forever, and 0.3 runs at under a
        // third of normal speed.
        Intrinsics.checkNotNullParameter(activity, "this$0");
        ((LottieAnimationView) activity.findViewById(R.id.animationTop)).setComposition(it);
        ((LottieAnimationView) activity.findViewById(R.id.animationTop)).setRepeatCount(-1);
        ((LottieAnimationView) activity.findViewById(R.id.animationTop)).setSpeed(0.3f);
        ((LottieAnimationView) activity.findViewById(R.id.animationTop)).playAnimation();
    }
}
