package app.memo.editor;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

/**
 * On tap, passes the matched text, a recording path, to the listener.
 */
public final class AudioSpan extends ClickableSpan {
    public final h.j.a.l<String, h.e_2> listener;
    public final h.o.c_2 match;

    public AudioSpan(h.j.a.l<? super String, h.e_2> listener, h.o.c_2 match) {
        this.listener = (h.j.a.l<String, h.e_2>) listener;
        this.match = match;
    }

    @Override
    public void onClick(View view) {
        h.j.b.j_2.d(view, "view");
        this.listener.d(this.match.getValue());
    }

    @Override
    public void updateDrawState(TextPaint textPaint) {
        h.j.b.j_2.d(textPaint, "ds");
    }
}
