/*
 * Builds the intent that a user's action would send, starts MainActivity with it under Robolectric
 * and lets pending work run for about three seconds. It then draws the decor view into a bitmap
 * and walks the visible view tree for its texts. The intent is chosen from system properties.
 */
package com.belravel.quickmemo2;

import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;

/**
 * The README's start command (mvn -B test -Dtest=Start): boots the launcher activity in its host, Robolectric,
 * and leaves the screen in target/start/screen.png and the texts it shows in target/start/texts.txt.
 * -Dstart.text=..., -Dstart.image=<file> or -Dstart.widget=<id> hand it the intent a user would.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        // Only the first property set among start.text, start.image and start.widget is used; if
        // none is set, the plain launcher intent stays.
        if (System.getProperty("start.text") != null) {
            intent = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, System.getProperty("start.text"));
        } else if (System.getProperty("start.image") != null) {
            intent = new Intent(Intent.ACTION_SEND).setType("image/png")
                    .putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(System.getProperty("start.image"))));
        } else if (System.getProperty("start.widget") != null) {
            // The widget id rides on the launcher intent; a value that is not a whole number makes
            // parseInt throw NumberFormatException.
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, Integer.parseInt(System.getProperty("start.widget")));
        }
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // Thirty rounds of idling plus 100 ms sleeps, about three seconds, give background loads
        // time to post their results before the drawing.
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        View window = activity.getWindow().getDecorView();
        // Uses the decor view's laid-out size; Bitmap.createBitmap throws if either dimension is
        // zero.
        Bitmap screen = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(screen));
        File out = new File("target/start");
        out.mkdirs();
        try (FileOutputStream png = new FileOutputStream(new File(out, "screen.png"))) {
            screen.compress(Bitmap.CompressFormat.PNG, 100, png);
        }
        try (PrintWriter texts = new PrintWriter(new File(out, "texts.txt"), "UTF-8")) {
            writeTexts(window, texts);
        }
    }

    private static void writeTexts(View view, PrintWriter texts) {
        // An invisible or gone view is skipped together with its whole subtree, so hidden text
        // never reaches the file.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // The walk is depth-first in child order, so a view's own non-empty text is written before
        // its children's texts.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                writeTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
