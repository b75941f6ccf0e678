/*
 * Toggles audio recording for CreateFragment on each click. Without RECORD_AUDIO permission it
 * only requests it, with request code 200, so recording starts on a later click. With permission
 * and no recorder, it plays the start cue, builds a timestamped 3GP path in the external cache,
 * stores it in recordPrefix and starts a MediaRecorder held in fragment.recorder. With a recorder
 * present, it plays the stop cue and calls stopRecording.
 */
package app.memo.editor;

import android.Manifest;
import android.content.pm.PackageManager;
import android.media.MediaRecorder;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.belravel.quickmemo2.R;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Objects;

public final class RecordButtonListener implements View.OnClickListener {
    public final CreateFragment fragment;
    public RecordButtonListener(final CreateFragment fragment_) {
        fragment = fragment_;
    }
    public final void onClick(final View v) {
        if (ContextCompat.checkSelfPermission(Objects.requireNonNull(fragment.getContext()), Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(Objects.requireNonNull(fragment.getActivity()), new String[]{Manifest.permission.RECORD_AUDIO}, 200);
        } else {
            // A null recorder means no recording is running. The field is assigned only after
            // start succeeds.
            if(fragment.recorder == null) {
                fragment.playRecordCue(false);
                final String timeStamp = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss").format(new Date());
                final File externalCacheDir = Objects.requireNonNull(fragment.getContext()).getExternalCacheDir();
                fragment.recordPrefix = (externalCacheDir == null ? null : externalCacheDir.getAbsolutePath()) + '/' + timeStamp + ".3gp";
                final MediaRecorder recorder = new MediaRecorder();
                // MediaRecorder needs this order: audio source, then output format, then output
                // file and encoder, all before prepare. Any other order throws
                // IllegalStateException.
                recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
                recorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
                recorder.setOutputFile(fragment.recordPrefix);
                recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
                try {
                    recorder.prepare();
                } catch(final IOException e) {
                    // Releasing frees the native recorder before the exception leaves.
                    // fragment.recorder was never set, so the next click starts over.
                    recorder.release();
                    // sneakyThrow's return type lets this compile as a throw statement, while the
                    // IOException itself propagates unwrapped.
                    throw sneakyThrow(e);
                }
                recorder.start();
                fragment.recorder = recorder;
                // A short centered toast confirms that recording has started.
                Toast Toast_em = Toast.makeText(Objects.requireNonNull(fragment.getContext()), fragment.getString(R.string.message_record), Toast.LENGTH_SHORT);
                Toast_em.setGravity(Gravity.CENTER, 0, 0);
                Toast_em.show();
            } else {
                fragment.playRecordCue(true);
                fragment.stopRecording();
            }
        }
    }
    // Rethrows a checked exception unchanged, without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }
}
