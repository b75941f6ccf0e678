/*
 * Shows the back camera's preview and runs text recognition on each analysis frame, handing
 * recognised text to SetTextFunction. onCreate wires the check animation and the save button, then
 * starts the camera at once if the camera permission is held, or asks for it and starts the camera
 * from the permission result. startCamera waits for the camera provider on the main thread, adds a
 * preview view, and binds the preview and analysis use cases to this activity's lifecycle.
 * TextAnalyzer holds the callback and closes each frame only after recognition completes.
 */
package com.belravel.quickmemo2;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.airbnb.lottie.LottieAnimationView;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.text.TextRecognition;
import com.google.mlkit.vision.text.latin.TextRecognizerOptions;

import app.memo.editor.CheckHideListener;
import app.memo.editor.ImageProxyCloseListener;
import app.memo.editor.RecognizedTextListener;
import app.memo.editor.SaveClickListener;
import app.memo.editor.SetTextFunction;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * カメラに写った文字を読み取り、選択中のメモに追記する画面
 */
public final class XActivity extends AppCompatActivity {

    // 必要な権限
    public static final String[] REQUIRED_PERMISSIONS = {Manifest.permission.CAMERA};
    /**
     * Only a permission result carrying this request code starts the camera.
     */
    private static final int REQUEST_CAMERA = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_x);
        ((LottieAnimationView) findViewById(R.id.x_animationCheck)).addAnimatorListener(new CheckHideListener(this));
        findViewById(R.id.x_save).setOnClickListener(new SaveClickListener(this));
        if (cameraGranted()) startCamera();
        else ActivityCompat.requestPermissions(this, REQUIRED_PERMISSIONS, REQUEST_CAMERA);
    }

    /**
     * Reads the permission state again instead of reading grantResults; if it is still not
     * granted, the screen stays without a camera and nothing asks again.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CAMERA && cameraGranted()) startCamera();
    }

    private boolean cameraGranted() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
    }

    // プレビューと文字解析をこの画面のライフサイクルに結びつける
    private void startCamera() {
        // The provider arrives asynchronously, and the listener runs on the main executor, so
        // adding views and binding happen on the UI thread.
        ListenableFuture<ProcessCameraProvider> future = ProcessCameraProvider.getInstance(this);
        future.addListener(() -> {
            ProcessCameraProvider provider;
            try {
                provider = future.get();
            } catch (Exception e) {
                // If the provider cannot be obtained, the screen simply shows no preview.
                return;
            }
            PreviewView previewView = new PreviewView(this);
            ((ViewGroup) findViewById(R.id.x_preview)).addView(previewView);
            Preview preview = new Preview.Builder().build();
            preview.setSurfaceProvider(previewView.getSurfaceProvider());
            TextAnalyzer analyzer = new TextAnalyzer();
            analyzer.callback = new SetTextFunction(this);
            ImageAnalysis analysis = new ImageAnalysis.Builder().build();
            analysis.setAnalyzer(ContextCompat.getMainExecutor(this), analyzer);
            // Unbinding first releases any use cases bound earlier, so this binding is the only
            // one held.
            provider.unbindAll();
            provider.bindToLifecycle(this, CameraSelector.DEFAULT_BACK_CAMERA, preview, analysis);
        }, ContextCompat.getMainExecutor(this));
    }

    /**
     * Recognises the text of each frame and hands non-blank text to callback; the frame is closed when
     * recognition ends.
     */
    public static final class TextAnalyzer implements ImageAnalysis.Analyzer {
        /**
         * Set before setAnalyzer in startCamera, so it is in place before the first frame arrives.
         */
        public Function1<String, Unit> callback;

        @Override
        public void analyze(ImageProxy imageProxy) {
            // Passes the frame's rotation so that the recognizer reads the text upright.
            InputImage image = InputImage.fromBitmap(imageProxy.toBitmap(), imageProxy.getImageInfo().getRotationDegrees());
            // The frame is closed on completion, whether recognition succeeds or fails, and
            // ImageAnalysis delivers no further frame until it is closed.
            TextRecognition.getClient(TextRecognizerOptions.DEFAULT_OPTIONS).process(image)
                    .addOnSuccessListener(new RecognizedTextListener(this))
                    .addOnCompleteListener(new ImageProxyCloseListener(imageProxy));
        }
    }
}
