package com.belravel.quickmemo2;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image view that a pinch zooms, from the fitted image (1x) up to 5x, around the fingers' focus.
 */
public class ZoomImageView extends AppCompatImageView {
    private final Matrix zoom = new Matrix();
    private final ScaleGestureDetector detector;
    /**
     * The zoom relative to the fitted image, kept within [1, 5].
     */
    private float scale = 1f;

    public ZoomImageView(Context context) {
        this(context, null);
    }

    public ZoomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        detector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector d) {
                // The first pinch starts from the matrix that fits the image into the view.
                if (getScaleType() != ScaleType.MATRIX) {
                    zoom.set(getImageMatrix());
                    setScaleType(ScaleType.MATRIX);
                }
                // Example: at scale 4 a pinch of 1.5 clamps 6 to 5, so factor is 1.25. At scale 1
                // a pinch of 0.8 clamps to 1, so factor is 1 and the image never shrinks below
                // fit.
                float factor = Math.max(1f, Math.min(5f, scale * d.getScaleFactor())) / scale;
                scale *= factor;
                zoom.postScale(factor, factor, d.getFocusX(), d.getFocusY());
                setImageMatrix(zoom);
                return true;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches go only to the pinch detector; View's own handling never runs, so click
        // listeners set on this view do not fire.
        return detector.onTouchEvent(event);
    }
}
