/*
 * Runs when the picker activity returns. A cancelled result, a missing intent or a missing URI
 * leaves the memo unchanged.
 */
package app.memo.editor;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

/**
 * 画像をピックした時のコールバック
 *
 * 選んだ画像のURIを後からも読めるように、永続的な読み取り権限を取ってからメモに挿入する。
 */
public final class ImagePickCallback implements ActivityResultCallback<ActivityResult> {
    public final CreateFragment f;

    public ImagePickCallback(CreateFragment f){
        this.f = f;
    }

    @Override
    public final void onActivityResult(ActivityResult p0) {
        CreateFragment cf = f;
        ActivityResult result = (ActivityResult) p0;
        // -1 is Activity.RESULT_OK. Any other code, such as a cancelled pick, does nothing.
        if (result.getResultCode() == -1) {
            Intent data = result.getData();
            if (data == null) return;
            Uri uri = data.getData();
            if (uri == null) return;
            Context c = cf.getContext();
            java.util.Objects.requireNonNull(c);
            c.getApplicationContext().getContentResolver().takePersistableUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // The URI is followed by "/ ". The content-URI patterns in MemoAdapter and
            // TranslateTextListener end their match at the first "/" after document/.
            cf.insertText(uri + "/ ", "");
        }
    }
}
