/* Stand-in for ML Kit's InputImage: the image's pixels, decoded from what the ContentResolver reads or handed in as a camera frame. */
package com.google.mlkit.vision.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

public class InputImage {
    /** The pixels; null when the image could not be read, which fails recognition. */
    public final Bitmap a;

    private InputImage(Bitmap bitmap) {
        this.a = bitmap;
    }

    public static InputImage fromFilePath(Context context, Uri uri) {
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            return new InputImage(in == null ? null : BitmapFactory.decodeStream(in));
        } catch (IOException exception) {
            return new InputImage(null);
        }
    }

    /**
     * Ignores rotationDegrees, which ML Kit's InputImage applies to the frame.
     */
    public static InputImage fromBitmap(Bitmap bitmap, int rotationDegrees) {
        return new InputImage(bitmap);
    }
}
