// Stands in for CameraX's androidx.camera.core.CameraSelector: the stand-in has a single camera.
package androidx.camera.core;

public final class CameraSelector {
    public static final CameraSelector DEFAULT_BACK_CAMERA = new CameraSelector();
}
