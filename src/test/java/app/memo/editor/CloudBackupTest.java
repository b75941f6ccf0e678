/*
 * Robolectric tests of MainActivity's settings screen against Firebase. They cover the sign-in and
 * sign-out entries and the activity restart each causes, backing up the memo files to a per-user
 * document, and restoring from it through a dialog. Each test writes memo files, opens settings
 * through settings(), and taps views through tap() so the main looper runs their work. Results are
 * read back from the files, the started intents and the backup document.
 */
package app.memo.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.belravel.quickmemo2.MainActivity;
import com.belravel.quickmemo2.R;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import e.d.d.p.t;
import e.d.d.v.g_2;
import kotlin.io.FilesKt;
import kotlin.text.Charsets;

// NATIVE: under the legacy graphics mode the window stays hidden and Lottie never plays the check.
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CloudBackupTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final String token = UUID.randomUUID().toString();
    /**
     * JUnit makes a new instance per test, so each test gets its own token and its own backup
     * document; uid- plus the token is also the user id the sign-in test expects.
     */
    private final g_2 backup = FirebaseFirestore.getInstance().a("users").a("uid-" + token);
    private MainActivity activity;

    /** Starts the app on Settings, signed in with this test's token or signed out. */
    private void settings(boolean signedIn) {
        FirebaseAuth.getInstance().e();
        if (signedIn) FirebaseAuth.getInstance().d(new t(token, null));
        // setupActivity brings the activity to resumed; the tap then opens the settings screen.
        activity = Robolectric.setupActivity(MainActivity.class);
        tap(activity.findViewById(R.id.navigation_setting));
    }

    private void tap(View view) {
        view.performClick();
        // Idling runs everything posted to the main looper, including the animation frames that
        // assertCheckPlayed relies on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void assertSignedInView(boolean signedIn) {
        // Signed out shows only the login text and the Google animation; signed in shows the
        // logout and backup-restore views instead, and each hidden view is GONE.
        int in = signedIn ? View.VISIBLE : View.GONE, out = signedIn ? View.GONE : View.VISIBLE;
        assertEquals(out, activity.findViewById(R.id.txtLogin).getVisibility());
        assertEquals(out, activity.findViewById(R.id.animationGoogle).getVisibility());
        for (int id : new int[]{R.id.txtLogout, R.id.animationLogout, R.id.txtBackupRestore, R.id.lnrBackupRestore})
            assertEquals(in, activity.findViewById(id).getVisibility());
    }

    /** MainActivity was started in a new task over a cleared stack: start it. */
    private void restarted() {
        // Robolectric records started activities without launching them, so the recorded intent is
        // checked and then used to build the next activity by hand.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        // The flags must be exactly these two, with no other flag set.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP, intent.getFlags());
        activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    private List<String> memos() {
        List<String> memos = new ArrayList<>();
        // Each memo becomes title=text, in listFiles order, so whole lists can be compared.
        for (MemoData memo : MemoFiles.Helper.listFiles(context)) memos.add(memo.title + "=" + memo.text);
        return memos;
    }

    private void write(String title, String text) {
        // The title is the file name under the files directory.
        FilesKt.writeText(new File(context.getFilesDir(), title), text, Charsets.UTF_8);
    }

    /** The check ran to its end (its frames run while the looper idles) and then hid. */
    private void assertCheckPlayed() {
        LottieAnimationView check = activity.findViewById(R.id.animationCheck);
        // Progress 1 means the check reached its last frame.
        assertEquals(1f, check.getProgress(), 0f);
        assertEquals(View.GONE, check.getVisibility());
    }

    /** The views under root with the given id, or whose text is the given one. */
    private static List<View> find(View root, int id, String text, List<View> found) {
        // A view matches by id or by exact text; calls by text pass id 0, and calls by id pass
        // null text, which equals never matches.
        if (root.getId() == id || root instanceof TextView && ((TextView) root).getText().toString().equals(text)) found.add(root);
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++)
            find(((ViewGroup) root).getChildAt(i), id, text, found);
        return found;
    }

    private View restoreButton(int text) {
        tap(activity.findViewById(R.id.animationRestore));
        // Searches the latest dialog's window; get(0) throws if no view shows that text.
        return find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), 0, activity.getString(text), new ArrayList<>()).get(0);
    }

    @After
    public void signOut() {
        FirebaseAuth.getInstance().e();
    }

    @Test
    public void signInOpensThePickerAndItsAccountSignsInAndRestarts() {
        settings(false);
        assertSignedInView(false);
        tap(activity.findViewById(R.id.animationGoogle));
        Intent picker = shadowOf(activity).getNextStartedActivity();
        assertEquals(activity.getString(R.string.default_web_client_id), picker.getStringExtra("serverClientId"));
        // A cancelled result, even one carrying an idToken, must leave f null and start nothing.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_CANCELED, new Intent().putExtra("idToken", token));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(FirebaseAuth.getInstance().f);
        assertNull(shadowOf(activity).getNextStartedActivity());
        // With RESULT_OK, the same token signs in as uid- plus the token and the activity
        // restarts.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("idToken", token));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("uid-" + token, FirebaseAuth.getInstance().f.i1());
        restarted();
        assertSignedInView(true);
    }

    @Test
    public void signOutRestartsToTheSignInEntry() {
        settings(true);
        assertSignedInView(true);
        tap(activity.findViewById(R.id.animationLogout));
        assertNull(FirebaseAuth.getInstance().f);
        restarted();
        assertSignedInView(false);
    }

    @Test
    public void backupWritesEachMemoWithoutImageLinksAndRecordings() {
        write("Shopping", "Buy milk");
        // The image link ends in a slash and a space, and the recording is a .3gp path in the
        // external cache followed by a newline; backup drops both and keeps Call Ann.
        write("Todo", "content://com.android.providers.media.documents/document/image%3A7/ Call Ann "
                + context.getExternalCacheDir().getAbsolutePath() + "/rec1.3gp\n");
        settings(true);
        tap(activity.findViewById(R.id.animationBackup));
        Map<String, Object> saved = backup.get().getResult().getData();
        assertEquals(Map.of("Shopping", "Buy milk", "Todo", "Call Ann"), saved);
        assertCheckPlayed();
    }

    @Test
    public void restoreListsTheBackupByTitleAndOnlyOkReplacesTheMemos() {
        settings(true);
        tap(activity.findViewById(R.id.animationRestore));
        // With no backup yet, tapping restore opens no dialog.
        assertNull(ShadowDialog.getLatestDialog());
        backup.set(new HashMap<>(Map.of("Todo", "Call Ann", "Shopping", "Buy milk")));
        List<String> before = memos();
        // Cancel must leave the memo files as they were.
        tap(restoreButton(R.string.message_cancel));
        assertEquals(before, memos());
        View ok = restoreButton(R.string.message_ok);
        List<View> titles = find(ok.getRootView(), R.id.txtItemTitle, null, new ArrayList<>());
        assertEquals("Shopping", ((TextView) titles.get(0)).getText().toString());
        assertEquals("Todo", ((TextView) titles.get(1)).getText().toString());
        tap(ok);
        assertEquals(List.of("Shopping=Buy milk", "Todo=Call Ann"), memos());
        assertCheckPlayed();
    }

    @Test
    public void aBackupRestoredOnAnEmptiedDeviceGivesTheMemosBack() {
        write("Shopping", "Buy milk");
        write("Todo", "Call Ann");
        settings(true);
        tap(activity.findViewById(R.id.animationBackup));
        List<String> backedUp = memos();
        // Deletes every file in the files directory; a fresh activity then restores the memos from
        // the backup.
        for (String name : context.fileList()) new File(context.getFilesDir(), name).delete();
        settings(true);
        tap(restoreButton(R.string.message_ok));
        assertEquals(backedUp, memos());
    }
}
