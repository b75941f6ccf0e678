// Stands in for CameraX's androidx.camera.core.Preview: when bound it shows the frame image through its
// surface provider (PreviewView's).
package androidx.camera.core;

import android.graphics.Bitmap;

public final class Preview extends UseCase {
    private SurfaceProvider provider;

    /** Stand-in: receives the frame image where CameraX's receives a SurfaceRequest. */
    public interface SurfaceProvider {
        void onSurfaceRequested(Bitmap frame);
    }

    public static final class Builder {
        public Preview build() {
            return new Preview();
        }
    }

    public void setSurfaceProvider(SurfaceProvider provider) {
        this.provider = provider;
    }

    @Override
    public void onBind(Bitmap frame) {
        if (provider != null) provider.onSurfaceRequested(frame);
    }
}
