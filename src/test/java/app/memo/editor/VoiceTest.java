/*
 * Robolectric tests of the editor's voice features. They cover recording into the external cache
 * and inserting the file path as an AudioSpan, playing a recording with a seek bar and time label,
 * deleting unreferenced recordings on stop, dictation through RecognizerIntent, and read-aloud
 * through TextToSpeech. Each test writes a memo file "m" with CACHE replaced by the cache path,
 * selects it, starts MainActivity and returns the CreateFragment. Lottie tasks run synchronously
 * during a test and the executor is restored afterwards. The controller is set only by start and
 * closed in @After, so every test must call start.
 */
package app.memo.editor;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.speech.RecognizerIntent;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieTask;
import com.belravel.quickmemo2.MainActivity;
import com.belravel.quickmemo2.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Executor;
import java.util.regex.Pattern;

@RunWith(RobolectricTestRunner.class)
public class VoiceTest {
    /**
     * The original executor is kept here so restore() can put it back after each test.
     */
    private final Executor lottie = LottieTask.EXECUTOR;
    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private String cache;

    @Before
    public void loadCuesAtOnce() {
        // Runnable::run runs each Lottie task on the calling thread, so fromRawRes listeners have
        // already fired when the call returns.
        LottieTask.EXECUTOR = Runnable::run;
        cache = RuntimeEnvironment.getApplication().getExternalCacheDir().getAbsolutePath();
    }

    @After
    public void restore() {
        controller.close();
        LottieTask.EXECUTOR = lottie;
    }

    private CreateFragment start(String memo) throws Exception {
        Context c = RuntimeEnvironment.getApplication();
        Files.writeString(new File(c.getFilesDir(), "m").toPath(), memo.replace("CACHE", cache));
        c.getSharedPreferences(EnumDataStore.DataStore.name(), 0).edit()
                .putString(EnumDataStore.SelectFile.name(), "m").apply();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        shadowOf(getMainLooper()).idle();
        return (CreateFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    private String memo() {
        return ((EditText) activity.findViewById(R.id.editText)).getText().toString();
    }

    private boolean shows(int view, int raw) {
        LottieComposition[] cue = new LottieComposition[1];
        LottieCompositionFactory.fromRawRes(activity, raw).addListener(c -> cue[0] = c);
        // This is true when the view holds the same composition object Lottie gives for the raw
        // resource. The synchronous executor ensures cue[0] is set before the comparison.
        return ((LottieAnimationView) activity.findViewById(view)).getComposition() == cue[0];
    }

    @Test
    public void recordAsksForTheMicThenInsertsTheRecordingPath() throws Exception {
        CreateFragment f = start("");
        View rec = activity.findViewById(R.id.animationRec);
        rec.performClick();
        // Without RECORD_AUDIO, the first click only requests it with code 200 and creates no
        // recorder.
        assertEquals(200, shadowOf(activity).getLastRequestedPermission().requestCode);
        assertNull(f.recorder);
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        rec.performClick();
        String path = shadowOf(f.recorder).getOutputPath();
        // The output file sits directly in the cache and is named with digits and dashes plus
        // ".3gp".
        assertTrue(path, path.matches(Pattern.quote(cache) + "/[-0-9]+\\.3gp"));
        assertEquals(activity.getString(R.string.message_record), ShadowToast.getTextOfLatestToast());
        assertTrue(shows(R.id.animationRec, R.raw.stop));
        // The second click releases the recorder and sets it to null. It swaps the icons back and
        // inserts the path plus a space, which is also saved to "m" and marked with one AudioSpan.
        rec.performClick();
        assertNull(f.recorder);
        assertTrue(shows(R.id.animationRec, R.raw.rec) && shows(R.id.animationRecPlay, R.raw.play));
        assertEquals(path + " ", memo());
        assertEquals(path + " ", Files.readString(new File(activity.getFilesDir(), "m").toPath()));
        assertEquals(1, ((EditText) activity.findViewById(R.id.editText)).getText().getSpans(0, 1, AudioSpan.class).length);
    }

    @Test
    public void aRecordingInTheTextPlaysPausesSeeksEndsAndCloses() throws Exception {
        // The fake media is 5000 ms long, which the seek bar shows as a max of 5 seconds.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(cache + "/a.3gp"), new ShadowMediaPlayer.MediaInfo(5000, 0));
        CreateFragment f = start("Hi CACHE/a.3gp ");
        EditText text = activity.findViewById(R.id.editText);
        // Clicking the recording's span opens the playback bar and starts playing.
        text.getText().getSpans(0, text.length(), AudioSpan.class)[0].onClick(text);
        shadowOf(getMainLooper()).idle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.linearRecPlay).getVisibility());
        assertTrue(f.player.isPlaying() && shows(R.id.animationRecPlay, R.raw.pause) && shows(R.id.animationRec, R.raw.rec));
        SeekBar seek = activity.findViewById(R.id.seekBarRec);
        TextView time = activity.findViewById(R.id.txtRecTime);
        assertEquals(5, seek.getMax());
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        // One second of looper time moves the label to 1 of 5 seconds.
        assertEquals("00:00:01 / 00:00:05", time.getText().toString());
        View play = activity.findViewById(R.id.animationRecPlay);
        play.performClick();
        assertTrue(!f.player.isPlaying() && shows(R.id.animationRecPlay, R.raw.play));
        play.performClick();
        assertTrue(f.player.isPlaying());
        // Moving the bar to 3 and ending the touch seeks to 3000 ms.
        seek.setProgress(3);
        shadowOf(seek).getOnSeekBarChangeListener().onStopTrackingTouch(seek);
        shadowOf(getMainLooper()).idle();
        assertEquals(3000, f.player.getCurrentPosition());
        // Three more seconds reach the 5000 ms end, so playback stops and the icon returns to
        // play.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(!f.player.isPlaying() && shows(R.id.animationRecPlay, R.raw.play));
        // Close releases the player, sets it to null and hides the bar.
        activity.findViewById(R.id.animationRecClose).performClick();
        assertNull(f.player);
        assertEquals(View.GONE, activity.findViewById(R.id.linearRecPlay).getVisibility());
    }

    @Test
    public void aRecordingThatCannotBeOpenedLeavesNoPlayerSoAnotherStillPlays() throws Exception {
        // gone.3gp throws when opened, while a.3gp has valid media info.
        ShadowMediaPlayer.addException(DataSource.toDataSource(cache + "/gone.3gp"), new IOException("gone"));
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(cache + "/a.3gp"), new ShadowMediaPlayer.MediaInfo(5000, 0));
        CreateFragment f = start("CACHE/gone.3gp CACHE/a.3gp ");
        EditText text = activity.findViewById(R.id.editText);
        AudioSpan[] spans = text.getText().getSpans(0, text.length(), AudioSpan.class);
        spans[0].onClick(text);
        // The failed open leaves no player and the play icon, so the next span can still start
        // playback.
        assertNull(f.player);
        assertTrue(shows(R.id.animationRecPlay, R.raw.play));
        spans[1].onClick(text);
        assertTrue(f.player.isPlaying());
    }

    @Test
    public void stopDeletesOnlyRecordingsNoMemoMentions() throws Exception {
        // Only kept.3gp is named in the memo. On pause and stop, the unnamed gone.3gp is deleted,
        // while x.png is kept because it is not a recording.
        start("CACHE/kept.3gp");
        File kept = new File(cache, "kept.3gp"), gone = new File(cache, "gone.3gp"), other = new File(cache, "x.png");
        for (File file : new File[]{kept, gone, other}) assertTrue(file.createNewFile());
        controller.pause().stop();
        assertTrue(kept.exists() && other.exists());
        assertFalse(gone.exists());
    }

    @Test
    public void dictationInsertsTheBestResultAndIgnoresACancel() throws Exception {
        start("");
        View mic = activity.findViewById(R.id.animationMic);
        // The result lists two candidates, and only the first, "hello", should be inserted.
        Intent result = new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS,
                new ArrayList<>(List.of("hello", "hullo")));
        mic.performClick();
        Intent asked = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, asked.getAction());
        // The request asks for the default locale.
        assertEquals(Locale.getDefault(), asked.getSerializableExtra(RecognizerIntent.EXTRA_LANGUAGE));
        // A cancelled result is ignored even though it carries data.
        shadowOf(activity).receiveResult(asked, Activity.RESULT_CANCELED, result);
        assertEquals("", memo());
        mic.performClick();
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_OK, result);
        assertEquals("hello", memo());
    }

    @Test
    public void readAloudSkipsLinksAndRecordingsLoopsWhileSpeakingAndStopsOnAPress() throws Exception {
        // Registering the default locale lets the engine accept it. onInit is called by hand to
        // make the speech button visible.
        ShadowTextToSpeech.addLanguageAvailability(Locale.getDefault());
        CreateFragment f = start("Buy content://com.android.providers.media.documents/document/image%3A1/ milk CACHE/a.3gp");
        ShadowTextToSpeech tts = shadowOf(f.getTts());
        tts.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        LottieAnimationView speech = activity.findViewById(R.id.animationSpeech);
        assertEquals(View.VISIBLE, speech.getVisibility());
        speech.performClick();
        // The link and the recording path are dropped from what is spoken. Where the link was, two
        // spaces remain: "Buy  milk".
        assertEquals("Buy  milk", tts.getLastSpokenText());
        // Running one posted task sets the animation to repeat while speaking.
        shadowOf(getMainLooper()).runOneTask();
        assertNotEquals(0, speech.getRepeatCount());
        // A second press stops the engine, and after idling the animation stops repeating, with
        // only one utterance spoken.
        speech.performClick();
        assertTrue(tts.isStopped());
        shadowOf(getMainLooper()).idle();
        assertEquals(0, speech.getRepeatCount());
        assertEquals(1, tts.getSpokenTextList().size());
    }

    @Test
    public void theSpeechButtonHidesWhenTtsFailsLacksTheLanguageOrReportsAnError() throws Exception {
        CreateFragment f = start("");
        View speech = activity.findViewById(R.id.animationSpeech);
        // ERROR hides the button.
        f.onInit(TextToSpeech.ERROR);
        assertEquals(View.GONE, speech.getVisibility());
        speech.setVisibility(View.VISIBLE);
        // This SUCCESS comes without any registered language, so the button hides again.
        f.onInit(TextToSpeech.SUCCESS);
        assertEquals(View.GONE, speech.getVisibility());
        speech.setVisibility(View.VISIBLE);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        // After a layout pass, the engine reports an error on its own thread.
        Throwable[] thrown = new Throwable[1];
        // onError is called from a separate thread. The handler records anything it throws, and
        // null means nothing was thrown off the main thread.
        Thread engine = new Thread(() -> shadowOf(f.getTts()).getUtteranceProgressListener().onError("id"));
        engine.setUncaughtExceptionHandler((thread, e) -> thrown[0] = e);
        engine.start();
        engine.join();
        // The button hides only after the main looper is idled, so the error handler posts the
        // visibility change to it.
        shadowOf(getMainLooper()).idle();
        assertNull(thrown[0]);
        assertEquals(View.GONE, speech.getVisibility());
    }
}
