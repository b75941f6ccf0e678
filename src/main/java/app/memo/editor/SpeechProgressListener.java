/*
 * Ties text-to-speech utterance events to the fragment's speech animation. On start, it loads the
 * speech raw animation with a looping SpeechCompositionCallback. On done or stop, it loads the
 * animation again with a callback that does not loop. On error, it hides the view.
 */
package app.memo.editor;

import android.speech.tts.UtteranceProgressListener;
import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieCompositionFactory;
import com.belravel.quickmemo2.R;

import kotlin.jvm.internal.Intrinsics;

public final class SpeechProgressListener extends UtteranceProgressListener {
    public final CreateFragment fragment;

    public SpeechProgressListener(CreateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDone(String str) {
        // A null utteranceId throws here. onStart and onError check it too, but onStop does not.
        Intrinsics.checkNotNullParameter(str, "utteranceId");
        CreateFragment createFragment = this.fragment;
        // Loading is asynchronous: the view changes only when SpeechCompositionCallback receives
        // the composition.
        LottieCompositionFactory.fromRawRes(createFragment.getContext(), R.raw.speech).addListener(new SpeechCompositionCallback(this.fragment, false));
    }

    /**
     * On error the animation is hidden outright rather than run to its end. The engine calls this
     * on its own thread, so the view is changed on the UI thread.
     */
    @Override
    public void onError(String str) {
        Intrinsics.checkNotNullParameter(str, "utteranceId");
        View view = this.fragment.rootView;
        Intrinsics.checkNotNull(view);
        // The root view is read on the engine's thread, and checkNotNull throws there if the
        // fragment has no view. Only the visibility change is posted.
        view.post(() -> ((LottieAnimationView) view.findViewById(R.id.animationSpeech)).setVisibility(View.GONE));
    }

    @Override
    public void onStart(String str) {
        Intrinsics.checkNotNullParameter(str, "utteranceId");
        CreateFragment createFragment = this.fragment;
        // The looping callback both sets endless repeats and starts playback.
        LottieCompositionFactory.fromRawRes(createFragment.getContext(), R.raw.speech).addListener(new SpeechCompositionCallback(this.fragment, true));
    }

    @Override
    public void onStop(String str, boolean z) {
        CreateFragment createFragment = this.fragment;
        // The interrupted flag z is ignored, so a stop is handled exactly like a finished
        // utterance.
        LottieCompositionFactory.fromRawRes(createFragment.getContext(), R.raw.speech).addListener(new SpeechCompositionCallback(this.fragment, false));
    }
}
