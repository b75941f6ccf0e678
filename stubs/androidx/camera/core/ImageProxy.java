// Stands in for CameraX's androidx.camera.core.ImageProxy: a frame holding the stand-in camera's image.
package androidx.camera.core;

import android.graphics.Bitmap;

public class ImageProxy implements AutoCloseable {
    private final Bitmap bitmap;

    public ImageProxy(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap toBitmap() {
        return bitmap;
    }

    /** The frame image is upright. */
    public ImageInfo getImageInfo() {
        return () -> 0;
    }

    /**
     * Does nothing, while CameraX's close releases the frame.
     */
    @Override
    public void close() {
    }
}
