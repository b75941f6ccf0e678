/*
 * Toggles playback of a recording on each click and keeps the MediaPlayer in the fragment's player
 * field. With no player, it builds one from the fragment's pendingText path, prepares and starts
 * it, and sets the seek bar's range in seconds. It then launches a PlaybackProgressUpdater on the
 * main dispatcher, passing the formatted total time. With a player, it pauses if playing and
 * otherwise resumes. The fragment is the completion listener. playPlayCue gets false when playback
 * begins or resumes, and true when it pauses or fails.
 */
package app.memo.editor;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.SeekBar;

import com.belravel.quickmemo2.R;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.MainCoroutineDispatcher;

public final class RecordPlayClickListener implements View.OnClickListener {
    public final CreateFragment fragment;

    public RecordPlayClickListener(CreateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Everything runs inside the try, including pause or resume of an existing player, so any
        // Throwable discards the current player.
        try {
            CreateFragment fragment = this.fragment;
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            MediaPlayer currentPlayer = fragment.player;
            // A null player, as on the first press or after a failure below, takes the path that
            // opens the file afresh.
            if (currentPlayer == null) {
                fragment.playPlayCue(false);
                // The player is stored in the fragment before setup, so if a later step throws,
                // the catch block can find it and release it.
                MediaPlayer mediaPlayer = new MediaPlayer();
                fragment.player = mediaPlayer;
                Intrinsics.checkNotNull(mediaPlayer);
                mediaPlayer.setDataSource(fragment.pendingText);
                MediaPlayer mediaPlayer2 = fragment.player;
                Intrinsics.checkNotNull(mediaPlayer2);
                mediaPlayer2.setOnCompletionListener(fragment);
                MediaPlayer mediaPlayer3 = fragment.player;
                Intrinsics.checkNotNull(mediaPlayer3);
                // prepare is synchronous and holds the click handler until the file is ready. It
                // throws if pendingText does not name a playable file.
                mediaPlayer3.prepare();
                MediaPlayer mediaPlayer4 = fragment.player;
                Intrinsics.checkNotNull(mediaPlayer4);
                mediaPlayer4.start();
                MediaPlayer mediaPlayer5 = fragment.player;
                Intrinsics.checkNotNull(mediaPlayer5);
                // getDuration is in milliseconds, while the seek bar's max is whole seconds. For
                // example, 95,500 ms gives 95, and the trailing half second is dropped.
                int duration = mediaPlayer5.getDuration();
                View view2 = fragment.rootView;
                Intrinsics.checkNotNull(view2);
                ((SeekBar) view2.findViewById(R.id.seekBarRec)).setMax(duration / 1000);
                MediaPlayer mediaPlayer6 = fragment.player;
                Intrinsics.checkNotNull(mediaPlayer6);
                int duration2 = mediaPlayer6.getDuration();
                // Example: 3,725,000 ms gives 1 hour, 2 minutes and 5 seconds, and the text " /
                // 01:02:05". The hours wrap at 24.
                int seconds = (duration2 / 1000) % 60;
                int minutes = (duration2 / 60000) % 60;
                String durationText = Intrinsics.stringPlus(" / ", String.format("%02d:%02d:%02d", Arrays.copyOf(new Object[]{Integer.valueOf((duration2 / 3600000) % 24), Integer.valueOf(minutes), Integer.valueOf(seconds)}, 3)));
                // Starts the progress updater as a coroutine on the main dispatcher
                MainCoroutineDispatcher mainDispatcher = Dispatchers.getMain();
                CoroutineContext context = mainDispatcher;
                // The updater gets the fragment and the total-time text. GlobalScope gives it no
                // parent job, so nothing here cancels it.
                PlaybackProgressUpdater updater = new PlaybackProgressUpdater(fragment, durationText);
                BuildersKt.launch(GlobalScope.INSTANCE, context, CoroutineStart.DEFAULT, (scope, continuation) -> updater.invoke(continuation));
                return;
            }
            Intrinsics.checkNotNull(currentPlayer);
            // A playing player is paused; any other player is started again.
            if (currentPlayer.isPlaying()) {
                fragment.playPlayCue(true);
                MediaPlayer mediaPlayer7 = fragment.player;
                if (mediaPlayer7 != null) {
                    mediaPlayer7.pause();
                    return;
                }
                return;
            }
            fragment.playPlayCue(false);
            MediaPlayer mediaPlayer8 = fragment.player;
            if (mediaPlayer8 != null) {
                mediaPlayer8.start();
            }
        } catch (Throwable thrown) {
            // A recording that cannot be opened or prepared, such as one whose file is gone, leaves
            // no player behind and shows the play cue again, so a later press starts afresh.
            MediaPlayer failed = this.fragment.player;
            this.fragment.player = null;
            // release frees the player's resources. It is skipped when the failure came before any
            // player was stored.
            if (failed != null) failed.release();
            this.fragment.playPlayCue(true);
        }
    }
}
