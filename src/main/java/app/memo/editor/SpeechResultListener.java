/*
 * Takes the result of a speech-recognition activity. When it returns RESULT_OK with data, it
 * inserts the first recognized phrase into the fragment through insertText, with an empty second
 * argument.
 */
package app.memo.editor;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class SpeechResultListener implements ActivityResultCallback<ActivityResult> {
    public final CreateFragment fragment;

    public SpeechResultListener(CreateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        CreateFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Cancelled or failed results, and an OK result without an intent, are ignored.
        if (result.getResultCode() == Activity.RESULT_OK) {
            Intent intent = result.getData();
            if (intent != null) {
                ArrayList<String> stringArrayListExtra = intent.getStringArrayListExtra("android.speech.extra.RESULTS");
                // Only index 0 is used. A missing results list makes str null and checkNotNull
                // throws NullPointerException; an empty list throws from get(0).
                String str = stringArrayListExtra == null ? null : stringArrayListExtra.get(0);
                Intrinsics.checkNotNull(str);
                fragment.insertText(str, "");
            }
        }
    }
}
