package app.memo.editor;

import android.app.Activity;
import android.content.Context;

import com.belravel.quickmemo2.MainActivity;

/**
 * Writes the text of a successful result into a memo through MemoWriter.
 */
public final class MultiImageTextListener implements e.d.b.b.m.g_2 {
    public final MainActivity activity;

    public MultiImageTextListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void b(Object result) {
        Activity activity = this.activity;
        e.d.g.c.b.a visionText = (e.d.g.c.b.a) result;
        h.j.b.j_2.d(activity, "this$0");
        MemoWriter.Companion companion = MemoWriter.Companion;
        // The application context is used for the write rather than the activity itself.
        Context applicationContext = activity.getApplicationContext();
        h.j.b.j_2.c(applicationContext, "applicationContext");
        String text = visionText.b;
        h.j.b.j_2.c(text, "visionText.text");
        companion.write(applicationContext, text);
    }
}
