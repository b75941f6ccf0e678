/*
 * Callback for one string that stores the text in fragment.pendingText and stops any current
 * playback. It then simulates a click on the record-play animation and shows the record-play
 * panel.
 */
package app.memo.editor;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.belravel.quickmemo2.R;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class RecordingResultCallback extends Lambda<Unit> implements Function1<String, Unit> {
    public final CreateFragment fragment;
    public RecordingResultCallback(final CreateFragment fragment_) {
        // super(1) gives the Kotlin Lambda base class an arity of one argument.
        super(1);
        fragment = fragment_;
    }
    public Unit invoke(final String text) {
        fragment.pendingText = text;
        // Playback is stopped before the simulated click on the play animation.
        fragment.stopPlayback();
        ((LottieAnimationView)(Objects.requireNonNull(fragment.rootView).findViewById(R.id.animationRecPlay))).performClick();
        ((ConstraintLayout)(Objects.requireNonNull(fragment.rootView).findViewById(R.id.linearRecPlay))).setVisibility(View.VISIBLE);
        // Function1 must return a value, so Unit.INSTANCE stands for no result.
        return Unit.INSTANCE;
    }
}
