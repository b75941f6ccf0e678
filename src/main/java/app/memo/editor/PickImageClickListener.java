/*
 * On click, opens the system document picker for images through the launcher supplied by the
 * fragment. The picker's result goes to that launcher's callback. If storage write permission is
 * missing, it requests it and stops, so the user must tap again after granting it.
 */
package app.memo.editor;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import java.util.Objects;

/**
 * 画像追加ボタンのクリックリスナ
 */
public final class PickImageClickListener implements View.OnClickListener{
    public final CreateFragment f;
    public final ActivityResultLauncher<Intent> r;

    public PickImageClickListener(CreateFragment f, ActivityResultLauncher<Intent> r){
        this.f = f;
        this.r = r;
    }

    @Override
    public final void onClick(View p0) {
        CreateFragment cf = f;
        ActivityResultLauncher<Intent> r = this.r;
        Context c = cf.getContext();
        Objects.requireNonNull(c);
        if (ContextCompat.checkSelfPermission(c, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            FragmentActivity activity = cf.getActivity();
            Objects.requireNonNull(activity);
            // 123 is the request code that the permission result carries back to the activity.
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 123);
            return;
        }
        Intent i = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("image/*");
        r.launch(i, null);
    }
}
