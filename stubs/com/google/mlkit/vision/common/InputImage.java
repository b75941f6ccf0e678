/* Stand-in for ML Kit's InputImage: the image's pixels, decoded from what the ContentResolver reads. */
package com.google.mlkit.vision.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

public class InputImage {
    public final Bitmap a;

    private InputImage(Bitmap bitmap) {
        this.a = bitmap;
    }

    public static InputImage fromFilePath(Context context, Uri uri) throws IOException {
        Bitmap bitmap;
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            bitmap = in == null ? null : BitmapFactory.decodeStream(in);
        }
        if (bitmap == null) {
            throw new IOException("No image at " + uri);
        }
        return new InputImage(bitmap);
    }
}
