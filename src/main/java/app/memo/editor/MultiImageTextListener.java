package app.memo.editor;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.mlkit.vision.text.Text;

import kotlin.io.FilesKt;
import kotlin.text.Charsets;

import android.app.Activity;
import android.content.Context;

import java.io.File;

import com.belravel.quickmemo2.MainActivity;

/**
 * Writes the text of a successful result into a memo through MemoFiles.
 */
public final class MultiImageTextListener implements OnSuccessListener {
    public final MainActivity activity;
    /** The empty memo made for this image, which its text goes into. */
    public final String fileName;

    public MultiImageTextListener(MainActivity activity, String fileName) {
        this.activity = activity;
        this.fileName = fileName;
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
        // The text goes into this image's own memo, not the selected one (the last image's), so
        // each image's memo gets its own text; nothing is written when that memo is gone.
        File file = companion.getFile(applicationContext, fileName);
        if (file != null) FilesKt.appendText(file, text, Charsets.UTF_8);
    }
}
