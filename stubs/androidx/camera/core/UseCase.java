// Stands in for CameraX's androidx.camera.core.UseCase: the base of Preview and ImageAnalysis.
package androidx.camera.core;

import android.graphics.Bitmap;

public abstract class UseCase {
    /** Stand-in only: ProcessCameraProvider hands each bound use case the frame image (null: none). */
    public abstract void onBind(Bitmap frame);
}
