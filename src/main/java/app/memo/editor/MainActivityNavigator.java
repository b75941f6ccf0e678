/*
 * Success callback for a Play services task that opens MainActivity and ignores the result value.
 */
package app.memo.editor;

import android.content.Context;
import android.content.Intent;

import com.belravel.quickmemo2.MainActivity;
import com.google.android.gms.tasks.OnSuccessListener;

public final class MainActivityNavigator implements OnSuccessListener<e.d.d.p.d_2> {
    public final Context context;
    public MainActivityNavigator(final Context context_) {
        context = context_;
    }
    public final void onSuccess(final e.d.d.p.d_2 result) {
        final Intent intent = new Intent(context, MainActivity.class);
        // NEW_TASK lets startActivity run from a context that is not an activity. CLEAR_TOP closes
        // any activities above an existing MainActivity in its task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }
}
