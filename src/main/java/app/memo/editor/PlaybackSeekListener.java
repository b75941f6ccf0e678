/*
 * Moves the fragment's media player to the point where the user releases the playback seek bar.
 */
package app.memo.editor;

import android.media.MediaPlayer;
import android.widget.SeekBar;

public final class PlaybackSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final CreateFragment fragment;
    public PlaybackSeekListener(final CreateFragment fragment_) {
        fragment = fragment_;
    }
    public void onProgressChanged(final SeekBar seekBar, final int progress, final boolean fromUser) { }
    public void onStartTrackingTouch(final SeekBar seekBar) { }
    public void onStopTrackingTouch(final SeekBar seekBar) {
        final MediaPlayer player = fragment.player;
        // Progress counts seconds and seekTo takes milliseconds, so 7 becomes 7000. When no player
        // exists, nothing happens.
        if(player != null) player.seekTo(seekBar.getProgress() * 1000);
    }
}
