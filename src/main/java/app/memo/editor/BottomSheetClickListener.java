/*
 * On a click, opens the fragment's bottom sheet to its half-expanded state and then asks the
 * fragment to detect the language.
 */
package app.memo.editor;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import kotlin.jvm.internal.Intrinsics;

public final class BottomSheetClickListener implements View.OnClickListener {
    public final BottomSheetBehavior behavior;
    public final CreateFragment fragment;

    public BottomSheetClickListener(BottomSheetBehavior bottomSheetBehavior, CreateFragment fragment) {
        this.behavior = bottomSheetBehavior;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        BottomSheetBehavior behavior = this.behavior;
        CreateFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(behavior, "$behavior");
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // The ratio is set before the state change so that the half-expanded position sits at 80
        // percent of the parent's height.
        behavior.setHalfExpandedRatio(0.8f);
        behavior.setState(BottomSheetBehavior.STATE_HALF_EXPANDED);
        fragment.detectLanguage();
    }
}
