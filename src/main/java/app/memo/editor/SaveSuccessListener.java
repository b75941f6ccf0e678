/*
 * When a task succeeds, shows the settings screen's check animation and then plays it. The Void
 * result is not used.
 */
package app.memo.editor;

import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import com.belravel.quickmemo2.R;
import com.google.android.gms.tasks.OnSuccessListener;

import java.util.Objects;

/**
 * 成功したときにチェックのアニメーションを表示するリスナ
 */
public final class SaveSuccessListener implements OnSuccessListener<Void> {
    public final SettingsFragment f;

    public SaveSuccessListener(SettingsFragment f){
        this.f = f;
    }

    @Override
    public final void onSuccess(Void p0) {
        SettingsFragment sf = f;
        View v2 = sf.rootView;
        Objects.requireNonNull(v2);
        ((LottieAnimationView) v2.findViewById(R.id.animationCheck)).setVisibility(View.VISIBLE);
        // The view is looked up again from rootView, and a null rootView throws before playback
        // starts.
        v2 = sf.rootView;
        Objects.requireNonNull(v2);
        ((LottieAnimationView) v2.findViewById(R.id.animationCheck)).playAnimation();
    }
}
