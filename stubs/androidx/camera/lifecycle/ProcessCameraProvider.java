// Stands in for CameraX's androidx.camera.lifecycle.ProcessCameraProvider. There is no camera: the frame
// is the image file that the system property camera.frame.image names (none set: no frames). Each
// bindToLifecycle reads it and hands it to the use cases (Preview shows it, ImageAnalysis analyses it once).
package androidx.camera.lifecycle;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.camera.core.CameraSelector;
import androidx.camera.core.UseCase;
import androidx.lifecycle.LifecycleOwner;

import com.google.common.util.concurrent.ListenableFuture;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

public final class ProcessCameraProvider {

    /** Completes at once. */
    public static ListenableFuture<ProcessCameraProvider> getInstance(Context context) {
        ProcessCameraProvider provider = new ProcessCameraProvider();
        return new ListenableFuture<ProcessCameraProvider>() {
            public void addListener(Runnable listener, Executor executor) { executor.execute(listener); }
            public boolean cancel(boolean interrupt) { return false; }
            public boolean isCancelled() { return false; }
            public boolean isDone() { return true; }
            public ProcessCameraProvider get() { return provider; }
            public ProcessCameraProvider get(long timeout, TimeUnit unit) { return provider; }
        };
    }

    /**
     * Owner and selector are ignored and nothing is returned, where CameraX's returns a Camera.
     */
    public void bindToLifecycle(LifecycleOwner owner, CameraSelector selector, UseCase... useCases) {
        String path = System.getProperty("camera.frame.image");
        Bitmap frame = null;
        // Read through a stream of the host JVM: BitmapFactory.decodeFile's own close fails under Robolectric.
        if (path != null) try (InputStream in = new FileInputStream(path)) {
            frame = BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            // an unreadable file gives no frames
        }
        for (UseCase useCase : useCases) useCase.onBind(frame);
    }

    /** Nothing keeps running between binds here. */
    public void unbindAll() {
    }
}
