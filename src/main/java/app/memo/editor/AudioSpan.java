/*
 * A clickable span that, when tapped, hands the full text its regex match covered to the listener;
 * insertAudioSpans in CheckboxFormatter creates one over each recording path it finds.
 */
package app.memo.editor;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.MatchResult;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

public final class AudioSpan extends ClickableSpan {
    public final Function1<String, Unit> listener;
    public final MatchResult match;

    public AudioSpan(Function1<? super String, Unit> listener, MatchResult match) {
        this.listener = (Function1<String, Unit>) listener;
        this.match = match;
    }

    @Override
    public void onClick(View view) {
        h.j.b.j_2.d(view, "view");
        this.listener.invoke(this.match.getValue());
    }

    /**
     * Skipping the superclass call leaves the covered text without the default link color and
     * underline.
     */
    @Override
    public void updateDrawState(TextPaint textPaint) {
        h.j.b.j_2.d(textPaint, "ds");
    }
}
