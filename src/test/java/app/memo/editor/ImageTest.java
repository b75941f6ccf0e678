/*
 * Robolectric tests of images in memos. They cover the document picker behind the photo and OCR
 * buttons, the thumbnails drawn for image links in the editor, and ImageActivity's zoomable view.
 * Image bytes are served through the content resolver for a fixed document URI, so the app reads a
 * drawn PNG without a real provider. start() serves that image, writes the memo and starts
 * MainActivity; pick() answers a picker with a chosen result code.
 */
package app.memo.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.text.Editable;
import android.text.style.ImageSpan;
import android.view.MotionEvent;
import android.widget.EditText;

import com.belravel.quickmemo2.ImageActivity;
import com.belravel.quickmemo2.MainActivity;
import com.belravel.quickmemo2.R;
import com.belravel.quickmemo2.ZoomImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageTest {
    /**
     * The document URI under which the tests serve their image.
     */
    public static final Uri IMAGE = Uri.parse("content://com.android.providers.media.documents/document/image%3A7");

    public static byte[] png(String text) {
        // A white 900 by 200 picture with the text drawn at size 72, which the OCR test reads back
        // and the width checks measure.
        Bitmap bitmap = Bitmap.createBitmap(900, 200, Bitmap.Config.ARGB_8888);
        new Canvas(bitmap).drawColor(Color.WHITE);
        Paint paint = new Paint();
        paint.setTextSize(72);
        new Canvas(bitmap).drawText(text, 40, 130, paint);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        // Registers the PNG under IMAGE and returns its bytes.
        return serve(IMAGE, out.toByteArray());
    }

    static byte[] serve(Uri uri, byte[] bytes) {
        // The supplier makes a new stream on each open, so the image can be read more than once.
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStreamSupplier(uri, () -> new ByteArrayInputStream(bytes));
        return bytes;
    }

    private static MainActivity start(String memo) {
        png("Buy milk");
        // Writes the memo so the started activity opens with it.
        MemoFiles.Helper.createFile(RuntimeEnvironment.getApplication(), "", memo);
        return Robolectric.setupActivity(MainActivity.class);
    }

    private static void pick(MainActivity activity, int button, int result) {
        activity.findViewById(button).performClick();
        // Takes the picker started for a result and checks that it opens documents of any image
        // type.
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT + " image/*", picker.getAction() + " " + picker.getType());
        // -1 is RESULT_OK and 0 is RESULT_CANCELED; the result carries IMAGE as its data.
        shadowOf(activity).receiveResult(picker, result, new Intent().setData(IMAGE));
    }

    @Test
    public void photoButtonAsksForStorageThenPutsThePickedImageIntoTheMemo() {
        MainActivity activity = start("");
        activity.findViewById(R.id.animationPhoto).performClick();
        // Without the storage permission, the first press only asks for it, using request code
        // 123.
        assertEquals(123, shadowOf(activity).getLastRequestedPermission().requestCode);
        // A 0 in grantResults is PERMISSION_GRANTED.
        activity.onRequestPermissionsResult(123, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{0});
        assertEquals("Successful permission to use the image.", ShadowToast.getTextOfLatestToast());
        // Granting the permission in the shadow lets the second press go straight to the picker.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        pick(activity, R.id.animationPhoto, -1);
        // The picked image is written as its URI followed by a slash and a space, and read access
        // to it is persisted.
        assertEquals(IMAGE + "/ ", MemoFiles.Helper.listFiles(activity).get(0).text);
        assertEquals(IMAGE, activity.getContentResolver().getPersistedUriPermissions().get(0).getUri());
    }

    @Test
    public void eachReadableImageUriShowsOneRoundedThumbnailThatOpensTheImage() {
        Uri broken = Uri.parse("content://com.android.providers.media.documents/document/image%3A8");
        // Three bytes that are not an image, so this link gets no thumbnail.
        serve(broken, new byte[]{1, 2, 3});
        MainActivity activity = start(broken + "/ and " + IMAGE + "/ ");
        EditText editText = activity.findViewById(R.id.editText);
        editText.append("!");
        Editable text = editText.getText();
        ImageSpan[] spans = text.getSpans(0, text.length(), ImageSpan.class);
        // There is one ImageSpan for two links, since only the readable image gets a thumbnail;
        // its transparent top-left pixel shows the rounded corner.
        assertEquals(1, spans.length);
        assertEquals(Color.TRANSPARENT, ((BitmapDrawable) spans[0].getDrawable()).getBitmap().getPixel(0, 0));
        // Clicking the link span opens ImageActivity with the URI in the uri extra.
        text.getSpans(0, text.length(), ImageLinkSpan.class)[0].onClick(editText);
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(ImageActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(IMAGE.toString(), open.getStringExtra("uri"));
    }

    @Test
    public void ocrButtonPutsThePickedImagesTextAfterABlankLineAndACancelledPickNothing() throws Exception {
        MainActivity activity = start("Note");
        EditText editText = activity.findViewById(R.id.editText);
        // The cursor sits at the end of Note.
        editText.setSelection(4);
        pick(activity, R.id.animationOcr, 0);
        // A cancelled pick shows the message_en toast and changes nothing.
        assertEquals(activity.getString(R.string.message_en), ShadowToast.getTextOfLatestToast());
        pick(activity, R.id.animationOcr, -1);
        // Recognition finishes off the main looper, so the looper is idled every 100 ms, for at
        // most 300 rounds, until the text grows past its 4 characters.
        for (int i = 0; i < 300 && editText.length() == 4; i++, Thread.sleep(100)) shadowOf(Looper.getMainLooper()).idle();
        // The recognised text follows a blank line after Note.
        assertEquals("Note\n\nBuy milk", editText.getText().toString());
    }

    private static ZoomImageView show(String uri) {
        return Robolectric.buildActivity(ImageActivity.class, new Intent().putExtra("uri", uri)).setup().get().findViewById(R.id.imageView);
    }

    @Test
    public void imageActivityShowsTheImageAndAPinchZoomsIt() {
        png("Buy milk");
        ZoomImageView view = show(IMAGE.toString());
        assertEquals(900, ((BitmapDrawable) view.getDrawable()).getBitmap().getWidth());
        // Lays the view out at 900 by 1600 so the image has a size to fit into.
        view.layout(0, 0, 900, 1600);
        MotionEvent.PointerProperties[] p = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        p[1].id = 1;
        MotionEvent.PointerCoords[] c = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
        // The first finger stays at 0,0 while the second finger's x goes 100, 100, 500 and 900
        // across the down, the pointer down and two moves; 1 << 8 marks pointer index 1.
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_POINTER_DOWN | 1 << 8, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE};
        for (int i = 0; i < 4; i++) {
            c[1].x = 100 + Math.max(0, i - 1) * 400;
            // Events are 50 ms apart; the first carries one pointer and the rest carry two.
            view.onTouchEvent(MotionEvent.obtain(0, i * 50, actions[i], i == 0 ? 1 : 2, p, c, 0, 0, 1, 1, 0, 0, 0, 0));
        }
        // The expected scale of 1.8 is 900 over 500, the spans of the two moves.
        assertEquals(1.8f, view.getImageMatrix().mapRadius(1), 0.01f);
        // An unreadable file URI leaves a drawable with no bitmap rather than failing.
        assertNull(((BitmapDrawable) show("file:///none.png").getDrawable()).getBitmap());
    }

    @Test
    public void aRecreatedImageActivityShowsTheImageInOneFragment() {
        png("Buy milk");
        // Recreating must not add a second fragment, and the image is shown again.
        ImageActivity activity = Robolectric.buildActivity(ImageActivity.class, new Intent().putExtra("uri", IMAGE.toString())).setup().recreate().get();
        assertEquals(1, activity.getSupportFragmentManager().getFragments().size());
        ZoomImageView view = activity.findViewById(R.id.imageView);
        assertEquals(900, ((BitmapDrawable) view.getDrawable()).getBitmap().getWidth());
    }
}
