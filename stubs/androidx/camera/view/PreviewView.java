// Stands in for CameraX's androidx.camera.view.PreviewView: a FrameLayout whose ImageView shows the
// stand-in camera's frame image.
package androidx.camera.view;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.camera.core.Preview;

public class PreviewView extends FrameLayout {
    private final ImageView image;

    public PreviewView(Context context) {
        super(context);
        image = new ImageView(context);
        addView(image, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public Preview.SurfaceProvider getSurfaceProvider() {
        return image::setImageBitmap;
    }
}
