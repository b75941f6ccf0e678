/*
 * Starts the platform speech-recognition activity through the given result launcher on each click,
 * asking for the device's default locale.
 */
package app.memo.editor;

import android.content.Intent;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;

import java.util.Locale;

public final class MicClickListener implements View.OnClickListener {
    public final ActivityResultLauncher<Intent> launcher;

    public MicClickListener(ActivityResultLauncher<Intent> launcher) {
        this.launcher = launcher;
    }

    @Override
    public final void onClick(View view) {
        ActivityResultLauncher<Intent> launcher = this.launcher;
        Intent intent = new Intent("android.speech.action.RECOGNIZE_SPEECH");
        // The default locale is read at every click, so a change to it applies to the next
        // request.
        intent.putExtra("android.speech.extra.LANGUAGE", Locale.getDefault());
        launcher.launch(intent, null);
    }
}
