/* Stand-in for ML Kit's TextRecognizerImpl (native recognizer): runs Debian's tesseract on the image's pixels, written out as PNG. */
package com.google.mlkit.vision.text.internal;

import android.graphics.Bitmap;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.text.Text;
import com.google.mlkit.vision.text.latin.TextRecognizerOptions;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

public class TextRecognizerImpl {
    private final TextRecognizerOptions a;

    public TextRecognizerImpl(TextRecognizerOptions options) {
        this.a = options;
    }

    /** Recognises off the main thread; the task completes on the main thread. */
    public Task<Text> process(InputImage image) {
        TaskCompletionSource<Text> result = new TaskCompletionSource<>();
        // Each call starts its own new thread, whereas ML Kit runs recognition on a shared
        // executor. The task's result or exception is still posted to the main thread.
        new Thread(() -> {
            try {
                Text text = new Text(recognize(image.a));
                TaskExecutors.MAIN_THREAD.execute(() -> result.setResult(text));
            } catch (Exception exception) {
                TaskExecutors.MAIN_THREAD.execute(() -> result.setException(exception));
            }
        }, "TextRecognizer").start();
        return result.getTask();
    }

    private String recognize(Bitmap bitmap) throws IOException, InterruptedException {
        File png = File.createTempFile("recognize", ".png");
        try {
            try (OutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            Process tesseract = new ProcessBuilder("tesseract", png.getPath(), "stdout", "-l", a.a)
                    .redirectError(ProcessBuilder.Redirect.INHERIT).start();
            String text = new String(tesseract.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            if (tesseract.waitFor() != 0) {
                throw new IOException("tesseract exited with " + tesseract.exitValue());
            }
            return text.trim();
        } finally {
            png.delete();
        }
    }
}
