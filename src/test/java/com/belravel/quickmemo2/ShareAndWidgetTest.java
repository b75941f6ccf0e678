/*
 * Robolectric tests of what MainActivity and AppWidget do with input from outside the app: shared
 * text and images, permission answers, the ad banner, and home-screen widgets that show memos.
 * Memo files are made and read through MemoFiles.Helper. Widget state is read back from the
 * AppWidget string set in the DataStore preferences, which holds one "id,title" entry per widget.
 * Results that arrive through the main looper or background threads are awaited by idling and
 * polling before they are compared.
 */
package com.belravel.quickmemo2;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Looper;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.memo.editor.EnumDataStore;
import app.memo.editor.MemoData;
import app.memo.editor.MemoFiles;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShareAndWidgetTest {
    private final Context app = RuntimeEnvironment.getApplication();

    /**
     * Draws text in black at size 72 on a white 900 by 200 PNG and registers it under a media
     * content URI, so the content resolver serves a fresh stream of those bytes on each open.
     */
    private Uri image(String name, String text) {
        Bitmap bitmap = Bitmap.createBitmap(900, 200, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        Paint paint = new Paint();
        paint.setTextSize(72);
        canvas.drawText(text, 40, 130, paint);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        Uri uri = Uri.parse("content://media/external/images/media/" + name);
        shadowOf(app.getContentResolver()).registerInputStreamSupplier(uri, () -> new ByteArrayInputStream(out.toByteArray()));
        return uri;
    }

    private void assertTexts(List<String> expected) throws InterruptedException {
        List<String> texts = new ArrayList<>();
        // Polls for up to 300 rounds, about 30 seconds, idling the main looper and relisting the
        // memos each round, and stops once their texts equal expected in order; each round ends
        // with a 100 ms sleep.
        for (int i = 0; i < 300 && !texts.equals(expected); i++, Thread.sleep(100)) {
            shadowOf(Looper.getMainLooper()).idle();
            texts.clear();
            for (MemoData memo : MemoFiles.Helper.listFiles(app)) texts.add(memo.text);
        }
        assertEquals(expected, texts);
    }

    private static String shown(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Starts the activity that Android picks for the share, as the manifest's filters let it in. */
    private ActivityController<MainActivity> share(Intent send) {
        assertEquals(MainActivity.class.getName(), app.getPackageManager().resolveActivity(send, 0).activityInfo.name);
        return Robolectric.buildActivity(MainActivity.class, send).setup();
    }

    @Test
    public void sharedTextBecomesANewMemoThatIsShown() throws Exception {
        // An existing memo titled Shopping makes the shared subject take the title Shopping(2),
        // and the list keeps the old memo first.
        MemoFiles.Helper.createFile(app, "Shopping", "Old");
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, "Shopping").putExtra(Intent.EXTRA_TEXT, "Buy milk");
        MainActivity activity = share(send).get();
        assertEquals("Shopping(2)", shown(activity.getWindow().getDecorView(), R.id.txtTitle));
        assertEquals("Buy milk", shown(activity.getWindow().getDecorView(), R.id.editText));
        assertTexts(Arrays.asList("Old", "Buy milk"));
    }

    @Test
    public void aSharedImageBecomesAMemoOfItsText() throws Exception {
        Intent send = new Intent(Intent.ACTION_SEND).setType("image/png").putExtra(Intent.EXTRA_STREAM, image("1", "Buy milk"));
        share(send);
        // No memo exists beforehand here, and besides the image's text the list is expected to
        // hold an empty memo.
        assertTexts(Arrays.asList("", "Buy milk"));
    }

    @Test
    public void sharedImagesMakeOneMemoEachWithItsOwnTextAndNonUrisNone() throws Exception {
        // The plain Intent in the middle is a Parcelable but not a Uri; only the two image URIs
        // should yield memos, in their order.
        ArrayList<Parcelable> streams = new ArrayList<>(Arrays.asList(image("1", "Buy milk"), new Intent(), image("2", "Call mom")));
        Intent send = new Intent(Intent.ACTION_SEND_MULTIPLE).setType("image/*").putParcelableArrayListExtra(Intent.EXTRA_STREAM, streams);
        share(send);
        assertTexts(Arrays.asList("Buy milk", "Call mom"));
    }

    @Test
    public void permissionAnswerToastTellsGrantedFromRefusedOrEmpty() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // Request code 123 answered with -1 (PERMISSION_DENIED), and then with empty arrays, both
        // show the failure toast.
        activity.onRequestPermissionsResult(123, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{-1});
        assertEquals("Failed to allow the image to be used.", ShadowToast.getTextOfLatestToast());
        activity.onRequestPermissionsResult(123, new String[0], new int[0]);
        assertEquals("Failed to allow the image to be used.", ShadowToast.getTextOfLatestToast());
        // A grant for another request code adds no toast, so the count stays at the two shown
        // above.
        activity.onRequestPermissionsResult(1, new String[0], new int[]{0});
        assertEquals(2, ShadowToast.shownToastCount());
    }

    @Test
    public void openingTheAdDestroysTheBannerAndEmptiesItsContainer() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        ViewGroup container = activity.findViewById(R.id.adContainer);
        ((ViewGroup) container.getChildAt(0)).getChildAt(0).performClick();
        assertEquals(0, container.getChildCount());
    }

    private Set<String> widgetEntries() {
        return app.getSharedPreferences(EnumDataStore.DataStore.name(), Context.MODE_PRIVATE).getStringSet(EnumDataStore.AppWidget.name(), null);
    }

    private View widget(int id) {
        return shadowOf(AppWidgetManager.getInstance(app)).getViewFor(id);
    }

    private String card(int id) {
        return shown(widget(id), R.id.app_widget_title) + " " + shown(widget(id), R.id.app_widget_text);
    }

    /**
     * Clicks a widget's next button, then idles so the work the click queues on the main looper
     * runs and the views are redrawn.
     */
    private static void next(View widget) {
        widget.findViewById(R.id.app_widget_next).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void widgetShowsItsMemoWithoutLinksAndNextCyclesWrapsAndIsRememberedUntilDeleted() {
        // Memo A's text ends with a content URI and a recording path in the external cache, yet
        // the widget is expected to show only Hello.
        MemoFiles.Helper.createFile(app, "A", "Hello content://com.android.providers.media.documents/document/image%3A7/ " + app.getExternalCacheDir() + "/rec.3gp\n");
        MemoFiles.Helper.createFile(app, "B", "Second");
        int[] ids = shadowOf(AppWidgetManager.getInstance(app)).createWidgets(AppWidget.class, R.layout.app_widget, 2);
        // Both widgets start on B; next on the first moves it to A and leaves the second alone,
        // and a second next wraps back to B.
        assertEquals("B Second", card(ids[0]));
        next(widget(ids[0]));
        assertEquals("A Hello", card(ids[0]));
        assertEquals("B Second", card(ids[1]));
        next(widget(ids[0]));
        assertEquals("B Second", card(ids[0]));
        next(widget(ids[1]));
        // Each widget's current memo is stored as its id, a comma and the title; onDeleted removes
        // only the entries of the ids it is given.
        assertEquals(new HashSet<>(Arrays.asList(ids[0] + ",B", ids[1] + ",A")), widgetEntries());
        new AppWidget().onDeleted(app, new int[]{ids[1]});
        assertEquals(Collections.singleton(ids[0] + ",B"), widgetEntries());
    }

    @Test
    public void widgetTapAfterTwoNextsOpensItsMemoOnTheCreateTabAndLeavingTheAppRefreshesTheWidget() {
        MemoFiles.Helper.createFile(app, "A", "First");
        MemoFiles.Helper.createFile(app, "B", "Second");
        MemoFiles.Helper.createFile(app, "C", "Third");
        // The saved tab is List, yet the widget tap is expected to open the memo in the create
        // tab's editor.
        app.getSharedPreferences(EnumDataStore.DataStore.name(), Context.MODE_PRIVATE).edit().putString(EnumDataStore.Navigation.name(), "List").apply();
        // As on a device, each update replaces the widget's views whole.
        shadowOf(AppWidgetManager.getInstance(app)).setAlwaysRecreateViewsDuringUpdate(true);
        int id = shadowOf(AppWidgetManager.getInstance(app)).createWidget(AppWidget.class, R.layout.app_widget);
        next(widget(id));
        next(widget(id));
        assertEquals("B Second", card(id));
        widget(id).findViewById(R.id.app_widget_main).performClick();
        // Robolectric records the intent of the activity the click starts, and that intent is used
        // here as MainActivity's launch intent.
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, open).setup();
        shadowOf(Looper.getMainLooper()).idle();
        EditText editText = controller.get().findViewById(R.id.editText);
        assertEquals("Second", editText.getText().toString());
        assertEquals("B", MemoFiles.Helper.currentFileName(app));
        editText.append(" draft");
        // Pausing the activity after the edit refreshes the widget with the edited text, and next
        // then moves on to C.
        controller.pause();
        assertEquals("B Second draft", card(id));
        next(widget(id));
        assertEquals("C Third", card(id));
    }

    @Test
    public void nextMovesOnFromAMemoWhoseTitleHasAComma() {
        MemoFiles.Helper.createFile(app, "Z", "Last");
        // This title contains a comma, the same separator the widget entries use, and next must
        // still move on from it to Z.
        MemoFiles.Helper.createFile(app, "Milk, eggs", "Buy");
        int id = shadowOf(AppWidgetManager.getInstance(app)).createWidget(AppWidget.class, R.layout.app_widget);
        assertEquals("Milk, eggs Buy", card(id));
        next(widget(id));
        assertEquals("Z Last", card(id));
    }

    @Test
    public void anUpdateSkipsAWidgetWhoseMemoIsGoneAndStillUpdatesTheOthers() throws Exception {
        MemoFiles.Helper.createFile(app, "A", "First");
        int gone = shadowOf(AppWidgetManager.getInstance(app)).createWidget(AppWidget.class, R.layout.app_widget);
        // Deleting A's file leaves the first widget pointing at a missing memo, and B's file is
        // then rewritten on disk, so the update must read it again.
        new File(app.getFilesDir(), "A").delete();
        MemoFiles.Helper.createFile(app, "B", "Second");
        int other = shadowOf(AppWidgetManager.getInstance(app)).createWidget(AppWidget.class, R.layout.app_widget);
        Files.writeString(new File(app.getFilesDir(), "B").toPath(), "Second draft");
        // Both ids go to a single onUpdate call, and the missing memo must not stop the second
        // widget from being refreshed.
        new AppWidget().onUpdate(app, AppWidgetManager.getInstance(app), new int[]{gone, other});
        assertEquals("B Second draft", card(other));
    }

    @Test
    public void leavingTheAppShowsTheSelectedMemoOnAWidgetWhoseMemoIsGoneAndSkipsOneWithNoMemo() {
        // This widget is created while no memo exists, and clearing the widget set removes any
        // entry it may have received.
        shadowOf(AppWidgetManager.getInstance(app)).createWidget(AppWidget.class, R.layout.app_widget);
        app.getSharedPreferences(EnumDataStore.DataStore.name(), Context.MODE_PRIVATE).edit().remove(EnumDataStore.AppWidget.name()).apply();
        MemoFiles.Helper.createFile(app, "A", "First");
        int id = shadowOf(AppWidgetManager.getInstance(app)).createWidget(AppWidget.class, R.layout.app_widget);
        new File(app.getFilesDir(), "A").delete();
        MemoFiles.Helper.createFile(app, "B", "Second");
        // Pausing after start refreshes the widgets: the widget whose memo A is gone shows the
        // selected memo B instead.
        Robolectric.buildActivity(MainActivity.class).setup().pause();
        assertEquals("B Second", card(id));
    }
}
