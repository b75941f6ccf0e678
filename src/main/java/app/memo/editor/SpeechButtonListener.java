/*
 * Toggles text-to-speech for the editor. If the speech animation's repeat count is 0, it reads the
 * editor text aloud; otherwise it stops the engine. Recording file paths and media document URIs
 * are removed from the text first.
 */
package app.memo.editor;

import android.content.Context;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.EditText;

import com.airbnb.lottie.LottieAnimationView;
import com.belravel.quickmemo2.R;

import java.io.File;
import java.util.Objects;
import java.util.regex.Pattern;

import kotlin.text.StringsKt;

public final class SpeechButtonListener implements View.OnClickListener {
    public final CreateFragment fragment;
    public SpeechButtonListener(final CreateFragment fragment_) {
        fragment = fragment_;
    }
    public final void onClick(final View v) {
        // A repeat count of 0 on the speech animation is taken to mean that nothing is being
        // spoken.
        if(Objects.requireNonNull(fragment.rootView).<LottieAnimationView>findViewById(R.id.animationSpeech).getRepeatCount() == 0) {
            final Context context = Objects.requireNonNull(fragment.getContext());
            final String inputText = ((EditText)(Objects.requireNonNull(fragment.rootView).findViewById(R.id.editText))).getText().toString();
            // Remove cache directory paths and media document URIs before speaking
            final Pattern contentPattern = Pattern.compile("content://com.android.providers.media.documents/document/.*?/");
            final File externalCacheDir = context.getExternalCacheDir();
            // The lazy .*? ends each match at the first following 3gp, so two recording paths are
            // removed separately: with cache /c, "a /c/x.3gp b /c/y.3gp" becomes "a  b ".
            final Pattern cachePattern = Pattern.compile((externalCacheDir == null ? null : externalCacheDir.getAbsolutePath()) + "/.*?.3gp");
            final String withoutCachePaths = cachePattern.matcher(inputText).replaceAll("");
            // Each URI match runs from the fixed prefix to the first slash after document/.
            final String withoutContentUris = contentPattern.matcher(withoutCachePaths).replaceAll("");
            // QUEUE_FLUSH drops anything still queued, so a new press replaces earlier speech.
            // trim removes the whitespace left by the removed paths.
            fragment.tts.speak(
                StringsKt.trim((CharSequence) withoutContentUris).toString(),
                TextToSpeech.QUEUE_FLUSH, null, ""
            );
        } else fragment.tts.stop();
    }
}
