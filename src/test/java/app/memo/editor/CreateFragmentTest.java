/*
 * Robolectric tests of the memo editor on MainActivity's first screen. open() writes a memo file
 * named Memo, selects it through the SelectFile preference and starts the activity. The tests then
 * type into the editor, tap its characters with tap() and press its buttons. They check the saved
 * file, the counters, the preferences and the started intents. Cases cover font size and rereading
 * on resume, saving with word, character and checkbox counts, renaming by title, checkbox
 * toggling, link detection, undo and redo, the keyboard toggle and sharing.
 */
package app.memo.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Layout;
import android.text.style.URLSpan;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.belravel.quickmemo2.MainActivity;
import com.belravel.quickmemo2.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.Arrays;
import java.util.HashSet;

import kotlin.io.FilesKt;
import kotlin.text.Charsets;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CreateFragmentTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * The same preferences file the app reads, named by EnumDataStore.DataStore and opened in
     * private mode; tests set keys in it before the activity starts.
     */
    private final SharedPreferences prefs = context.getSharedPreferences(EnumDataStore.DataStore.name(), Context.MODE_PRIVATE);
    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private EditText editor;

    private File memo(String name) {
        return new File(context.getFilesDir(), name);
    }

    private void open(String text) {
        FilesKt.writeText(memo("Memo"), text, Charsets.UTF_8);
        // Set before the activity is built, so the activity opens this memo.
        prefs.edit().putString(EnumDataStore.SelectFile.name(), "Memo").apply();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        editor = activity.findViewById(R.id.editText);
    }

    private String shown(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private void tap(int offset) {
        Layout layout = editor.getLayout();
        // Converts the character offset to view coordinates from its horizontal position and its
        // line's top, plus padding and one pixel, so the touch lands inside the character.
        float x = layout.getPrimaryHorizontal(offset) + editor.getTotalPaddingLeft() + 1;
        float y = layout.getLineTop(layout.getLineForOffset(offset)) + editor.getTotalPaddingTop() + 1;
        long now = SystemClock.uptimeMillis();
        editor.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        editor.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
        // Idles a full second so that work the touch posts with a delay also runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void opensTheSelectedMemoAtItsFontSizeAndRereadsItOnResume() {
        prefs.edit().putInt(EnumDataStore.FontSize.name(), 30).apply();
        open("Buy milk");
        assertEquals("Buy milk", editor.getText().toString());
        // A FontSize of 30 gives a text size of 30.
        assertEquals(30f, editor.getTextSize(), 0.01f);
        FilesKt.writeText(memo("Memo"), "Buy bread", Charsets.UTF_8);
        // Pausing and resuming rereads the file and puts the cursor at the end; Buy bread has 9
        // chars.
        controller.pause().resume();
        assertEquals("Buy bread", editor.getText().toString());
        assertEquals(9, editor.getSelectionEnd());
    }

    @Test
    public void typingSavesTheMemoAndUpdatesTheCounts() {
        open("");
        String recording = context.getExternalCacheDir().getAbsolutePath() + "/a.3gp";
        // The text holds one checked and one unchecked box, an image link and a recording path.
        editor.append("Milk ☑ eggs\n☐ tea content://com.android.providers.media.documents/document/image%3A1/ " + recording);
        assertEquals(editor.getText().toString(), FilesKt.readText(memo("Memo"), Charsets.UTF_8));
        // Only Milk, eggs and tea count: 3 words with 4+4+3 = 11 characters, so the boxes, the
        // link and the recording are skipped.
        assertEquals("Words:3  Chars:11", shown(R.id.txtWords));
        // One checked box of two is 50.0%; adding a box gives 1/3 and 33.3%, while none checked
        // prints 0% without a decimal.
        assertEquals("Check:1/2 (50.0%)", shown(R.id.txtCheck));
        editor.append(" ☐");
        assertEquals("Check:1/3 (33.3%)", shown(R.id.txtCheck));
        editor.setText("☐");
        assertEquals("Check:0/1 (0%)", shown(R.id.txtCheck));
    }

    @Test
    public void theTitleRenamesTheMemoItsSelectionAndWidgets() {
        // Each widget entry pairs an id with a memo title; renaming must change only the entry
        // naming Memo.
        prefs.edit().putStringSet(EnumDataStore.AppWidget.name(), new HashSet<>(Arrays.asList("7,Memo", "8,Other"))).apply();
        open("x");
        FilesKt.writeText(memo("Other"), "", Charsets.UTF_8);
        EditText title = activity.findViewById(R.id.txtTitle);
        // The slash and the .json ending are removed, so the file becomes Shopping and the Memo
        // file is gone.
        title.setText("Shop/ping.json");
        assertTrue(memo("Shopping").isFile());
        assertFalse(memo("Memo").exists());
        assertEquals("Shopping", title.getHint().toString());
        assertEquals(new HashSet<>(Arrays.asList("7,Shopping", "8,Other")), prefs.getStringSet(EnumDataStore.AppWidget.name(), null));
        // Choosing the existing name Other yields Other(2) instead of overwriting that memo.
        title.setText("Other");
        assertEquals("Other(2)", prefs.getString(EnumDataStore.SelectFile.name(), null));
        assertEquals("Other(2)", title.getHint().toString());
        // An empty title makes a dated name of three dot-separated numbers followed by a bracketed
        // word; later typing saves to that file.
        title.setText("");
        String dated = prefs.getString(EnumDataStore.SelectFile.name(), null);
        assertTrue(dated, dated.matches("\\d+\\.\\d+\\.\\d+ \\(\\w+\\.\\)") && memo(dated).isFile());
        assertEquals(dated, title.getHint().toString());
        editor.append("saved");
        assertEquals("xsaved", FilesKt.readText(memo(dated), Charsets.UTF_8));
    }

    @Test
    public void theCheckboxButtonInsertsABoxThatATapFlips() {
        open("");
        // The button inserts an unchecked box followed by a space.
        activity.findViewById(R.id.animationCheckBox).performClick();
        assertEquals("☐ ", editor.getText().toString());
        tap(0);
        assertEquals("☑ ", editor.getText().toString());
        assertEquals("Check:1/1 (100.0%)", shown(R.id.txtCheck));
        tap(0);
        assertEquals("☐ ", editor.getText().toString());
        // After Trip and a newline are inserted before it, the box sits at offset 5, the start of
        // the second line.
        editor.getText().insert(0, "Trip\n");
        tap(5);
        assertEquals("Trip\n☑ ", editor.getText().toString());
    }

    @Test
    public void releasingAKeyLinksUrlsThatATapFollowsInsideTheLink() {
        open("see https://example.com now, a@b.org or 650-253-0000");
        // Links are made when a key is released; mail addresses get mailto:, and phone numbers
        // lose their dashes, as in tel:6502530000.
        editor.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_SPACE));
        StringBuilder urls = new StringBuilder();
        for (URLSpan span : editor.getText().getSpans(0, editor.length(), URLSpan.class)) urls.append(span.getURL()).append(' ');
        assertEquals("https://example.com mailto:a@b.org tel:6502530000 ", urls.toString());
        // Offset 4 is the link's first character and opens nothing; offset 10 lies inside the link
        // and opens the URL.
        tap(4);
        assertNull(shadowOf(activity).getNextStartedActivity());
        tap(10);
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals("https://example.com", view.getDataString());
    }

    @Test
    public void undoAndRedoStepThroughTheHistoryAndRestoreTheCursor() {
        open("a");
        View undo = activity.findViewById(R.id.animationUndo), redo = activity.findViewById(R.id.animationRedo);
        editor.setSelection(1);
        // Each insert is one history step; undo puts the cursor at the end of the restored text,
        // first at 2 and then at 1.
        editor.getText().insert(1, "b");
        editor.getText().insert(2, "c");
        assertTrue(undo.isEnabled());
        assertFalse(redo.isEnabled());
        undo.performClick();
        assertEquals("ab", editor.getText().toString());
        assertEquals(2, editor.getSelectionEnd());
        assertTrue(redo.isEnabled());
        undo.performClick();
        assertEquals("a", editor.getText().toString());
        assertEquals(1, editor.getSelectionEnd());
        assertFalse(undo.isEnabled());
        redo.performClick();
        redo.performClick();
        assertEquals("abc", editor.getText().toString());
        assertEquals(3, editor.getSelectionEnd());
        assertFalse(redo.isEnabled());
    }

    @Test
    public void theKeyboardButtonTogglesTheEditorsFocus() {
        open("");
        // Each press flips the editor's focusability and shows a toast naming the new state.
        activity.findViewById(R.id.animationKeyboard).performClick();
        assertFalse(editor.isFocusable());
        assertEquals(activity.getString(R.string.message_keyboard_off), ShadowToast.getTextOfLatestToast());
        activity.findViewById(R.id.animationKeyboard).performClick();
        assertTrue(editor.isFocusable());
        assertEquals(activity.getString(R.string.message_keyboard_on), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareSendsTheTitleAndTheTextWithoutLinks() {
        String recording = context.getExternalCacheDir().getAbsolutePath() + "/a.3gp";
        open("Milk content://com.android.providers.media.documents/document/image%3A1/\n" + recording);
        activity.findViewById(R.id.animationShare).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // The chooser wraps the ACTION_SEND intent in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("Memo", send.getStringExtra(Intent.EXTRA_SUBJECT));
        // The image link, the newline and the recording are all dropped, leaving Milk.
        assertEquals("Milk", send.getStringExtra(Intent.EXTRA_TEXT));
    }
}
