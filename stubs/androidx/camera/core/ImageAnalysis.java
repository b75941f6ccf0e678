// Stands in for CameraX's androidx.camera.core.ImageAnalysis: each bind delivers the frame image once
// to the analyzer, on the executor it was set with.
package androidx.camera.core;

import android.graphics.Bitmap;

import java.util.concurrent.Executor;

public final class ImageAnalysis extends UseCase {
    private Executor executor;
    private Analyzer analyzer;

    public interface Analyzer {
        void analyze(ImageProxy image);
    }

    public static final class Builder {
        public ImageAnalysis build() {
            return new ImageAnalysis();
        }
    }

    public void setAnalyzer(Executor executor, Analyzer analyzer) {
        this.executor = executor;
        this.analyzer = analyzer;
    }

    @Override
    public void onBind(Bitmap frame) {
        Analyzer a = analyzer;
        // One frame per bind, unlike CameraX, which keeps streaming frames.
        if (frame != null && a != null) executor.execute(() -> a.analyze(new ImageProxy(frame)));
    }
}
