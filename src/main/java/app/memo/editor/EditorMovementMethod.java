/*
 * Keeps arrow-key movement from its parent but replaces touch handling with link clicking. A touch
 * position is converted into a text offset, and on release the first clickable span at that offset
 * fires its onClick. A URL span is skipped when the offset falls exactly on the start or end of an
 * occurrence of its link text. One shared instance is created on first call to getInstance.
 */
package app.memo.editor;

import android.text.Layout;
import android.text.Spannable;
import android.text.method.ArrowKeyMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.MotionEvent;
import android.widget.TextView;

import java.util.NoSuchElementException;

import kotlin.text.StringsKt;

public final class EditorMovementMethod extends ArrowKeyMovementMethod {

    public static EditorMovementMethod instance;

    // Hides ArrowKeyMovementMethod.getInstance(), which would hand out a plain arrow-key method.
    public static EditorMovementMethod getInstance() {
        if (instance == null)
            instance = new EditorMovementMethod();
        return instance;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_UP) {
            float x = event.getX();
            float y = event.getY();

            // Removing padding and adding scroll turns view coordinates into layout coordinates.
            // For example, a tap at y=120 with 20 top padding and 300 scrolled becomes y=400.
            x -= widget.getTotalPaddingLeft();
            y -= widget.getTotalPaddingTop();

            x += widget.getScrollX();
            y += widget.getScrollY();

            Layout layout = widget.getLayout();
            int line = layout.getLineForVertical((int) y);
            // This picks the character offset nearest the horizontal position on the found line.
            int off = layout.getOffsetForHorizontal(line, x);

            ClickableSpan[] link = buffer.getSpans(off, off, ClickableSpan.class);
            if (link.length != 0 && event.getAction() == MotionEvent.ACTION_UP) {
                if (link.length == 0) {
                    throw new NoSuchElementException("Array is empty.");
                }
                ClickableSpan span = link[0];
                if (span instanceof URLSpan && !shouldClickSpan((URLSpan) span, buffer.toString(), off, 0)) {
                    return true;
                }
                span.onClick(widget);
            }
        }
        // Every touch is reported as handled, and the parent's touch handling is never called.
        return true;
    }

    // Returns false when the touch offset sits on the start or end of an occurrence of the link text.
    public final boolean shouldClickSpan(URLSpan urlSpan, String text, int off, int startIndex) {
        // The method searches from startIndex for each occurrence in turn, recursing from the end
        // of the last match. For example, with link text "abc" in "x abc abc" and off 2, the first
        // match starts at 2 and the result is false.
        String url = urlSpan.getURL().toString();
        // Removing the tel: and mailto: prefixes lets the search find the number or address as it
        // appears in the text.
        String urlText = StringsKt.replace(url, "tel:", "", false);
        urlText = StringsKt.replace(urlText, "mailto:", "", false);
        int start = StringsKt.indexOf(text, urlText, startIndex, false);
        if (start < 0)
            return true;
        int end = start + urlText.length();
        return !(start == off || end == off) && shouldClickSpan(urlSpan, text, off, end);
    }
}
