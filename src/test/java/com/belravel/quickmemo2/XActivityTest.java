/*
 * Robolectric tests of XActivity, which is opened from MainActivity's animationX button and then
 * given camera permission. start points the camera.frame.image property at a PNG of the given text
 * and clears the property once the activity is running. The tests then check the text shown in
 * x_text, and idle mixes looper time with real sleeps so recognition threads can finish.
 */
package com.belravel.quickmemo2;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.time.Duration;

import app.memo.editor.ImageTest;
import app.memo.editor.MemoFiles;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class XActivityTest {

    private static void idle() throws InterruptedException {
        // Advances the main looper's clock by 100 ms and runs the tasks then due, then sleeps 50
        // ms of real time for background threads.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Thread.sleep(50);
    }

    private static XActivity start(String frameText) throws Exception {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // The frame is a PNG of frameText written to the cache directory, and the property holds
        // its path.
        System.setProperty("camera.frame.image", Files.write(main.getCacheDir().toPath().resolve("frame.png"), ImageTest.png(frameText)).toString());
        main.findViewById(R.id.animationX).performClick();
        assertEquals(main.getString(R.string.message_en), ShadowToast.getTextOfLatestToast());
        XActivity activity = Robolectric.buildActivity(XActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // No preview is attached before the camera permission is granted.
        assertEquals(0, ((ViewGroup) activity.findViewById(R.id.x_preview)).getChildCount());
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // Answers the activity's last permission request with a single 0, which is
        // PERMISSION_GRANTED.
        activity.onRequestPermissionsResult(shadowOf(activity).getLastRequestedPermission().requestCode, XActivity.REQUIRED_PERMISSIONS, new int[]{0});
        idle();
        System.clearProperty("camera.frame.image");
        return activity;
    }

    @Test
    public void xButtonReadsTheCameraTextAndSaveAppendsItToTheMemo() throws Exception {
        XActivity activity = start("Buy milk");
        TextView text = activity.findViewById(R.id.x_text);
        // Waits for recognised text for up to 300 idles, roughly 45 seconds.
        for (int i = 0; i < 300 && text.length() == 0; i++) idle();
        assertEquals(1, ((ViewGroup) activity.findViewById(R.id.x_preview)).getChildCount());
        assertEquals("Buy milk", text.getText().toString());
        MemoFiles.Helper.appendToSelected(activity, "Note");
        activity.findViewById(R.id.x_save).performClick();
        // Saving appends the recognised text to the selected memo after a blank line.
        assertEquals("Note\n\nBuy milk", MemoFiles.Helper.listFiles(activity).get(0).text);
        View check = activity.findViewById(R.id.x_animationCheck);
        assertEquals(View.VISIBLE, check.getVisibility());
        // The check animation shows on save and is expected to hide itself within 100 idles.
        for (int i = 0; i < 100 && check.getVisibility() == View.VISIBLE; i++) idle();
        assertEquals(View.GONE, check.getVisibility());
    }

    @Test
    public void aFrameWithoutTextLeavesTheTextAsItWas() throws Exception {
        XActivity activity = start("");
        TextView text = activity.findViewById(R.id.x_text);
        text.setText("Buy milk");
        // Waits until no thread named TextRecognizer is alive, then idles once more so any result
        // that thread posted is handled.
        do idle(); while (Thread.getAllStackTraces().keySet().stream().anyMatch(t -> t.getName().equals("TextRecognizer")));
        idle();
        assertEquals("Buy milk", text.getText().toString());
    }
}
