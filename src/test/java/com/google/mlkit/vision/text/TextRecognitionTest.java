/*
 * Checks that text recognition reads back a known phrase end to end. It draws black text on a
 * white bitmap, saves it as a PNG in the app's cache directory, and loads it again through
 * InputImage.fromFilePath with a file Uri. It then runs the Latin recognizer, waits for the task
 * with await, and compares the whole recognised string.
 */
package com.google.mlkit.vision.text;

import static com.google.mlkit.MainLooperTasks.await;
import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;

import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.text.latin.TextRecognizerOptions;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * Native graphics mode makes Canvas really draw pixels into the bitmap, so the saved PNG holds the
 * text.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TextRecognitionTest {

    @Test
    public void recognisesTextDrawnIntoAnImage() throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(900, 200, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        paint.setTextSize(72);
        // 130 is the baseline, not the top, so the 72-pixel letters and the descender of "y" fit
        // inside the 200-pixel height.
        canvas.drawText("Buy milk today", 40, 130, paint);
        Context context = RuntimeEnvironment.getApplication();
        File file = new File(context.getCacheDir(), "memo.png");
        try (OutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality of 100 has no effect, and the try block closes the
            // stream before the file is read back.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        // Going through a file Uri makes the image load through the ContentResolver rather than
        // from the bitmap already in memory.
        InputImage image = InputImage.fromFilePath(context, Uri.fromFile(file));
        Text text = await(TextRecognition.getClient(TextRecognizerOptions.DEFAULT_OPTIONS).process(image)).getResult();
        assertEquals("Buy milk today", text.getText());
    }
}
