/*
 * A one-argument Kotlin function that puts the given string into the activity's x_text view and
 * returns Unit.
 */
package app.memo.editor;

import android.widget.TextView;

import com.belravel.quickmemo2.R;
import com.belravel.quickmemo2.XActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SetTextFunction extends Lambda<Unit> implements Function1<String, Unit> {
    public final XActivity activity;

    public SetTextFunction(XActivity xActivity) {
        // The 1 passed to Lambda is the arity, matching Function1.
        super(1);
        this.activity = xActivity;
    }

    @Override
    public Unit invoke(String it) {
        // A null argument throws before the view is touched.
        Intrinsics.checkNotNullParameter(it, "text");
        ((TextView) this.activity.findViewById(R.id.x_text)).setText(it);
        return Unit.INSTANCE;
    }
}
