/*
 * When text recognition succeeds, saves all the recognized text as a new memo through createFile,
 * with an empty title and the application context.
 */
package app.memo.editor;

import android.content.Context;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.mlkit.vision.text.Text;
import com.belravel.quickmemo2.MainActivity;

import kotlin.jvm.internal.Intrinsics;

public final class TextRecognitionListener implements OnSuccessListener {
    public final MainActivity activity;

    public TextRecognitionListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onSuccess(Object obj) {
        MainActivity activity = this.activity;
        Text visionText = (Text) obj;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        MemoFiles.Helper helper = MemoFiles.Helper;
        Context applicationContext = activity.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "applicationContext");
        // getText on an ML Kit Text holds the whole recognized text, not a single block.
        String str = visionText.getText();
        Intrinsics.checkNotNullExpressionValue(str, "visionText.text");
        // createFile's return value is not used, and the listener gives no feedback of its own.
        helper.createFile(applicationContext, "", str);
    }
}
