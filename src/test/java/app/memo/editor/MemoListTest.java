/*
 * Robolectric tests of the memo list tab. Each test writes memo files into the app's files
 * directory and stores the selected memo name in the shared preferences. It then starts
 * MainActivity, switches to the list tab, and checks the RecyclerView rows, the stored selection
 * and the files left on disk. The helpers share the activity field that openList sets. tap and
 * delete idle the main looper after each click, so fragment switches and dialogs take effect
 * before the assertions run.
 */
package app.memo.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.belravel.quickmemo2.MainActivity;
import com.belravel.quickmemo2.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;

import kotlin.io.FilesKt;
import kotlin.text.Charsets;

/**
 * Native graphics mode lets Robolectric decode real bitmaps, which the image strip test needs
 * before it can see a loaded drawable.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MemoListTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * This is the same preferences file the app reads, so values put here before the activity
     * starts act as saved settings.
     */
    private final SharedPreferences prefs = context.getSharedPreferences(EnumDataStore.DataStore.name(), Context.MODE_PRIVATE);
    private MainActivity activity;

    private File memo(String name) {
        return new File(context.getFilesDir(), name);
    }

    private void openList(String selected, String... names) {
        for (String name : names) FilesKt.writeText(memo(name), name.toLowerCase(), Charsets.UTF_8);
        prefs.edit().putString(EnumDataStore.SelectFile.name(), selected).apply();
        activity = Robolectric.setupActivity(MainActivity.class);
        tap(activity.findViewById(R.id.navigation_list));
    }

    private void tap(View view) {
        view.performClick();
        // Idling 500 ms of looper time also runs work posted with a delay, not just tasks that are
        // due now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    private RecyclerView list() {
        return activity.findViewById(R.id.mainRecyclerView);
    }

    private MemoViewHolder row(int position) {
        // This gives null for a row that has not been laid out, so positions must be visible on
        // screen.
        return (MemoViewHolder) list().findViewHolderForAdapterPosition(position);
    }

    private String selected() {
        // An empty string means no memo is selected.
        return prefs.getString(EnumDataStore.SelectFile.name(), "");
    }

    private boolean onCreateTab() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof CreateFragment;
    }

    /**
     * A long press opens a confirmation AlertDialog. Its button is found by visible text such as
     * "OK" or "Cancel", and found.get(0) throws if no view carries that text.
     */
    private void delete(int position, String button) {
        row(position).cardView.performLongClick();
        ArrayList<View> found = new ArrayList<>();
        ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView()
                .findViewsWithText(found, button, View.FIND_VIEWS_WITH_TEXT);
        tap(found.get(0));
    }

    @Test
    public void listShowsMemosWithCleanBodiesSavedLinesBoldTitlesAndImageStrip() throws InterruptedException {
        ImageTest.png("Milk");
        String cache = context.getExternalCacheDir().getAbsolutePath();
        FilesKt.writeText(memo("Shop"), "Milk\ncontent://com.android.providers.media.documents/document/image%3A7/ eggs "
                + cache + "/1.3gp\nbread\njam", Charsets.UTF_8);
        prefs.edit().putInt(EnumDataStore.Line.name(), 3).putString(EnumDataStore.TypeFace.name(), "Normal").apply();
        openList("Todo", "Todo", "backup.json", "x.lock");
        assertEquals(2, list().getAdapter().getItemCount());
        MemoViewHolder shop = row(0);
        assertEquals("Shop", shop.titleView.getText().toString());
        assertEquals("Milk\n eggs \nbread\njam", shop.bodyView.getText().toString());
        assertEquals(3, shop.bodyView.getMaxLines());
        assertTrue(shop.titleView.getTypeface().isBold());
        assertEquals(View.VISIBLE, shop.photoList.getVisibility());
        assertEquals(1, shop.photoList.getAdapter().getItemCount());
        ImageView photo = (ImageView) shop.photoList.getChildAt(0);
        // The image loads outside the looper, so this polls up to 50 times with a 100 ms sleep,
        // about five seconds in all.
        for (int i = 0; i < 50 && photo.getDrawable() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        assertNotNull(photo.getDrawable());
        assertEquals("todo", row(1).bodyView.getText().toString());
        assertEquals(View.GONE, row(1).photoList.getVisibility());
    }

    @Test
    public void withoutSettingsBodiesKeepTwoLinesAndTitlesAreNotBold() {
        openList("A", "A");
        assertEquals(2, row(0).bodyView.getMaxLines());
        // A null typeface counts as not bold.
        assertFalse(row(0).titleView.getTypeface() != null && row(0).titleView.getTypeface().isBold());
    }

    @Test
    public void tapOpensTheMemoInTheCreateTabUnderItsTitleAsAddDoes() throws InterruptedException {
        openList("A", "A", "B");
        tap(row(1).cardView);
        assertEquals("B", selected());
        assertTrue(onCreateTab());
        assertEquals("b", ((EditText) activity.findViewById(R.id.editText)).getText().toString());
        EditText title = activity.findViewById(R.id.txtTitle);
        assertEquals("B", title.getText().toString());
        tap(activity.findViewById(R.id.navigation_list));
        // This click is not followed by tap's idle, so the loop below waits up to 50 rounds for
        // the create tab to appear.
        activity.findViewById(R.id.btnAdd).performClick();
        for (int i = 0; i < 50 && !onCreateTab(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(100);
        }
        // The new memo is named after the date, for example "3.7.2024 (Wed.)". The message
        // argument shows the actual name if the pattern fails.
        assertTrue(selected(), selected().matches("\\d{1,2}\\.\\d{1,2}\\.\\d{4} \\(\\w+\\.\\)"));
        assertEquals(selected(), title.getText().toString());
    }

    @Test
    public void longPressAsksWithTheTitleAndDeletesOnlyOnOk() {
        openList("B", "A", "B");
        // Cancel must leave the file and the row count alone. The dialog's title is the memo's
        // title, "A".
        delete(0, "Cancel");
        assertEquals("A", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        assertTrue(memo("A").exists());
        assertEquals(2, list().getAdapter().getItemCount());
        delete(0, "OK");
        assertFalse(memo("A").exists());
        assertEquals(1, list().getAdapter().getItemCount());
        assertEquals("B", row(0).titleView.getText().toString());
        // Deleting a memo that is not selected keeps the current selection.
        assertEquals("B", selected());
    }

    @Test
    public void deletingTheSelectedMemoSelectsANeighbourAndTheLastOneOpensCreate() {
        openList("B", "A", "B", "C");
        // Deleting the selected B, which sits between A and C, selects the following memo, C.
        // Deleting C, now the last row, then selects the previous one, A.
        delete(1, "OK");
        assertEquals("C", selected());
        delete(1, "OK");
        assertFalse(memo("C").exists());
        assertEquals("A", selected());
        // Removing the only memo left switches to the create tab instead of selecting anything.
        delete(0, "OK");
        assertTrue(onCreateTab());
        assertFalse(memo("A").exists());
    }

    @Test
    public void addMakesANumberedDatedMemoOnTheSameDayAndThePartyHidesAtItsEnd() throws InterruptedException {
        // No memo files or selection are seeded, yet a dated name is selected right after startup.
        activity = Robolectric.setupActivity(MainActivity.class);
        String first = selected();
        assertTrue(first, first.matches("\\d{1,2}\\.\\d{1,2}\\.\\d{4} \\((Sun|Mon|Tue|Wed|Thu|Fri|Sat)\\.\\)"));
        tap(activity.findViewById(R.id.navigation_list));
        activity.findViewById(R.id.btnAdd).performClick();
        LottieAnimationView party = activity.findViewById(R.id.animationParty);
        assertEquals(View.VISIBLE, party.getVisibility());
        // A second memo on the same day gets "(2)" after the date, and its file is created empty.
        assertEquals(first + "(2)", selected());
        assertEquals(0, memo(first + "(2)").length());
        // The party animation hides on its own. This polls about 200 ms of looper time plus 100 ms
        // of sleep per round, for at most 50 rounds.
        for (int i = 0; i < 50 && party.getVisibility() == View.VISIBLE; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(100);
        }
        assertEquals(View.GONE, party.getVisibility());
        assertTrue(onCreateTab());
    }
}
