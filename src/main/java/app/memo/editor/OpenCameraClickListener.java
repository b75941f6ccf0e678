/*
 * On click, shows a short centered toast with the message_en string and then starts XActivity from
 * the owning fragment's context.
 */
package app.memo.editor;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.belravel.quickmemo2.R;
import com.belravel.quickmemo2.XActivity;

public final class OpenCameraClickListener implements View.OnClickListener {
    public final CreateFragment owner;

    public OpenCameraClickListener(CreateFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        Fragment owner = this.owner;
        // getContext returns null while the fragment is detached, so this listener needs the
        // fragment attached when it is clicked.
        Context context = owner.getContext();
        String message = owner.getString(R.string.message_en);
        Toast toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
        // CENTER with zero offsets places the toast in the middle of the screen.
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
        Context ctx = owner.getContext();
        ctx.startActivity(new Intent(owner.getContext(), (Class<?>) XActivity.class));
    }
}
