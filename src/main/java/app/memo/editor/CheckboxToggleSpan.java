package app.memo.editor;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;

/**
 * A checkbox glyph that flips between ☐ and ☑ when tapped. A tap replaces the range where the span
 * stands at that moment, as the span moves with the text.
 */
public final class CheckboxToggleSpan extends ClickableSpan {
    public final EditText editText;
    public final int start;
    public final int end;
    public final String component;

    public CheckboxToggleSpan(EditText editText, int start, int end, String component) {
        this.editText = editText;
        this.start = start;
        this.end = end;
        this.component = component;
    }

    @Override
    public void onClick(View view) {
        h.j.b.j_2.d(view, "view");
        int spanStart = this.editText.getText().getSpanStart(this), spanEnd = this.editText.getText().getSpanEnd(this);
        // The span is removed first so that replacing the text leaves no span behind.
        this.editText.getText().removeSpan(this);
        this.editText.getText().replace(spanStart, spanEnd, h.j.b.j_2.a(this.component, "☐") ? "☑" : "☐");
    }

    @Override
    public void updateDrawState(TextPaint textPaint) {
        h.j.b.j_2.d(textPaint, "ds");
        // Only turns off the underline; the text keeps its own color.
        textPaint.setUnderlineText(false);
    }
}
