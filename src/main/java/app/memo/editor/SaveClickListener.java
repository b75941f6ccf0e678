/*
 * Handles a click on XActivity by passing the text of its x_text view to
 * MemoFiles.Helper.appendToSelected. It then reveals and plays the x_animationCheck Lottie
 * animation.
 */
package app.memo.editor;

import android.view.View;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.belravel.quickmemo2.R;
import com.belravel.quickmemo2.XActivity;

public final class SaveClickListener implements View.OnClickListener {
    public final XActivity activity;

    public SaveClickListener(XActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The text is read again on every click, so repeated clicks pass the current contents each
        // time and replay the animation.
        XActivity activity = this.activity;
        // Saves the current x_text contents with the application context, then makes the check
        // view visible before playing it.
        MemoFiles.Helper.appendToSelected(activity.getApplicationContext(), ((TextView) activity.findViewById(R.id.x_text)).getText().toString());
        ((LottieAnimationView)activity.findViewById(R.id.x_animationCheck)).setVisibility(View.VISIBLE);
        ((LottieAnimationView)activity.findViewById(R.id.x_animationCheck)).playAnimation();
    }
}
