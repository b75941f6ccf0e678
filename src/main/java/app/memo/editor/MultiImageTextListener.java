package app.memo.editor;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.mlkit.vision.text.Text;

import android.app.Activity;
import android.content.Context;

import com.belravel.quickmemo2.MainActivity;

/**
 * Writes the text of a successful result into a memo through MemoWriter.
 */
public final class MultiImageTextListener implements OnSuccessListener {
    public final MainActivity activity;

    public MultiImageTextListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Object result) {
        Activity activity = this.activity;
        Text visionText = (Text) result;
        h.j.b.j_2.d(activity, "this$0");
        MemoFiles.Helper companion = MemoFiles.Helper;
        // The application context is used for the write rather than the activity itself.
        Context applicationContext = activity.getApplicationContext();
        h.j.b.j_2.c(applicationContext, "applicationContext");
        String text = visionText.getText();
        h.j.b.j_2.c(text, "visionText.text");
        companion.appendToSelected(applicationContext, text);
    }
}
