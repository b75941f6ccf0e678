/*
 * A clickable span that opens ImageActivity for the content URI string it was built with, passed
 * as the "uri" extra; insertImageSpans builds one over each image link it can decode.
 */
package app.memo.editor;

import android.content.Context;
import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.belravel.quickmemo2.ImageActivity;

public final class ImageLinkSpan extends ClickableSpan {
    public final Context context;
    public final String uri;

    public ImageLinkSpan(Context context, String uri) {
        this.context = context;
        this.uri = uri;
    }

    @Override
    public void onClick(View view) {
        h.j.b.j_2.d(view, "view");
        Context context2 = this.context;
        String str = this.uri;
        h.j.b.j_2.d(context2, "c");
        h.j.b.j_2.d(str, "uri");
        Intent intent = new Intent(context2, ImageActivity.class);
        intent.putExtra("uri", str);
        context2.startActivity(intent);
    }

    /**
     * Overriding without calling super keeps the covered text free of the default link color and
     * underline.
     */
    @Override
    public void updateDrawState(TextPaint textPaint) {
        h.j.b.j_2.d(textPaint, "ds");
    }
}
