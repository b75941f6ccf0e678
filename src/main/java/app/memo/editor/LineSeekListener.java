/*
 * Keeps the line setting in step with a seek bar. Each progress change shows the number in the
 * settings screen and saves it as an int under the Line key in the DataStore private preferences.
 */
package app.memo.editor;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.SeekBar;
import android.widget.TextView;

import com.belravel.quickmemo2.R;

import java.util.Objects;

public final class LineSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final SettingsFragment fragment;
    public LineSeekListener(final SettingsFragment fragment_) {
        fragment = fragment_;
    }
    /**
     * fromUser is ignored, so progress set from code is also shown and saved.
     */
    public void onProgressChanged(final SeekBar seekBar, final int progress, final boolean fromUser) {
        ((TextView)(Objects.requireNonNull(fragment.rootView).findViewById(R.id.txtLineNum))).setText(String.valueOf(progress));
        // apply writes asynchronously, so dragging does not block the UI thread, and the last
        // saved value is the one kept.
        final SharedPreferences.Editor editor = Objects.requireNonNull(fragment.getContext()).getSharedPreferences(EnumDataStore.DataStore.name(), Context.MODE_PRIVATE).edit();
        editor.putInt(EnumDataStore.Line.name(), progress).apply();
    }
    public void onStartTrackingTouch(final SeekBar seekBar) { }
    public void onStopTrackingTouch(final SeekBar seekBar) { }
}
