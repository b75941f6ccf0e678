/*
 * On click, stops the fragment's playback and then hides the recording and playback panel.
 * rootView must still exist or requireNonNull throws.
 */
package app.memo.editor;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.belravel.quickmemo2.R;

import java.util.Objects;

// 再生を止めて録音・再生画面を隠す
public final class HideRecordingClickListener implements View.OnClickListener {
    public final CreateFragment fragment;

    public HideRecordingClickListener(CreateFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View p0) {
        CreateFragment createFragment = fragment;
        // Playback is stopped before the panel is hidden, so no audio keeps running without
        // visible controls.
        createFragment.stopPlayback();
        View v = createFragment.rootView;
        Objects.requireNonNull(v);
        ((ConstraintLayout) v.findViewById(R.id.linearRecPlay)).setVisibility(View.GONE);
    }
}
