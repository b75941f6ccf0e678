/*
 * On a click in the list screen, creates an empty memo file. If that succeeds, it switches to the
 * create tab and plays the party animation.
 */
package app.memo.editor;

import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.belravel.quickmemo2.MainActivity;
import com.belravel.quickmemo2.R;

import kotlin.jvm.internal.Intrinsics;

public final class NavigateCreateClickListener implements View.OnClickListener {
    public final ListFragment fragment;

    public NavigateCreateClickListener(ListFragment listFragment) {
        this.fragment = listFragment;
    }

    @Override
    public final void onClick(View view) {
        ListFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        MemoFiles.Helper helper = MemoFiles.Helper;
        Context context = fragment.getContext();
        // getContext is null once the fragment is detached; checkNotNull then throws
        // NullPointerException before any file is created.
        Intrinsics.checkNotNull(context);
        Intrinsics.checkNotNullExpressionValue(context, "context!!");
        // createFile is called with an empty title and text. An empty returned string counts as
        // failure, and nothing else happens.
        if (!Intrinsics.areEqual(helper.createFile(context, "", ""), "")) {
            MainActivity mainActivity = fragment.activity;
            Intrinsics.checkNotNull(mainActivity);
            // The fragment's activity field must be set by now, or checkNotNull throws before the
            // tab switches.
            mainActivity.selectNavigationItem(R.id.navigation_create);
            // The party animation view is in the activity, not the fragment. Visibility 0 is
            // View.VISIBLE and is set before playAnimation so that the run can be seen.
            AppCompatActivity activity = fragment.activity;
            Intrinsics.checkNotNull(activity);
            ((LottieAnimationView) activity.findViewById(R.id.animationParty)).setVisibility(0);
            ((LottieAnimationView) activity.findViewById(R.id.animationParty)).playAnimation();
        }
    }
}
