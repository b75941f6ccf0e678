package app.memo.editor

import android.widget.SeekBar
import android.widget.TextView
import com.belravel.quickmemo2.R
import kotlinx.coroutines.delay

/**
 * Refreshes the recording seek bar and the elapsed-time label once per second
 * while the same player and pending text stay active on the fragment.
 */
class PlaybackProgressUpdater(
    private val fragment: CreateFragment,
    private val suffix: String,
) {
    /**
     * Runs until the fragment drops its player or replaces its pending text, so a newer
     * recording's updater takes over and this loop exits on its next pass.
     */
    suspend operator fun invoke() {
        val oldPendingText = fragment.pendingText
        while (fragment.player != null && oldPendingText == fragment.pendingText) {
            val player = fragment.player!!
            val p = player.currentPosition
            // The seek bar counts whole seconds, so 3725000 ms sets progress 3725.
            fragment.rootView!!.findViewById<SeekBar>(R.id.seekBarRec).progress = p / 1000
            // Position 3725000 ms shows as 01:02:05 plus the suffix; hours wrap at 24.
            fragment.rootView!!.findViewById<TextView>(R.id.txtRecTime).text =
                String.format(
                    "%02d:%02d:%02d",
                    (p / (60 * 60 * 1000)) % 24,
                    (p / (60 * 1000)) % 60,
                    (p / (1000)) % 60
                ) + suffix

            delay(1000)
        }
    }
}
