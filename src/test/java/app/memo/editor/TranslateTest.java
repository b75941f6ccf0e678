/*
 * Robolectric tests of the editor's translation. Pressing the translate animation translates the
 * editor text into the language picked in the spinner and shows the result in a bottom sheet. A
 * language code is saved under the Translate key of Languages.getPrefs only when a translation
 * succeeds. Results arrive asynchronously, so idleUntil polls the main looper. The tests also
 * count lifecycle observers on the editor fragment to check that the translator is tied to it.
 */
package app.memo.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.lifecycle.LifecycleRegistry;

import com.belravel.quickmemo2.MainActivity;
import com.belravel.quickmemo2.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TranslateTest {

    /** Idles the main looper until the view shows the text, for at most the given tenths of a second. */
    private static String idleUntil(TextView view, String text, int tenths) throws InterruptedException {
        // Each round idles the looper and sleeps 100 ms, so tenths = 300 waits about 30 seconds. A
        // null text never matches, so that case always runs every round. The final idle runs
        // anything posted after the last check, and the text is returned whatever it is, so the
        // assertion reports the actual value.
        for (int i = 0; i < tenths && !view.getText().toString().equals(text); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        shadowOf(Looper.getMainLooper()).idle();
        return view.getText().toString();
    }

    private static String savedTarget() {
        // This is null when no target has been saved yet.
        return Languages.getPrefs(RuntimeEnvironment.getApplication()).getString(EnumDataStore.Translate.name(), null);
    }

    private static void saveTarget(String language) {
        Languages.getPrefs(RuntimeEnvironment.getApplication()).edit().putString(EnumDataStore.Translate.name(), language).apply();
    }

    @SuppressWarnings("unchecked")
    private static void pick(MainActivity activity, String name) {
        Spinner spinner = activity.findViewById(R.id.spinnerTranslate);
        // The entry is chosen by its display name. Changing the selection is enough to translate
        // again, without pressing the button.
        spinner.setSelection(((ArrayAdapter<String>) spinner.getAdapter()).getPosition(name));
    }

    @Test
    public void translatesTheMemoIntoThePickedLanguage() throws InterruptedException {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        ((EditText) activity.findViewById(R.id.editText)).setText("The cat is black.");
        BottomSheetBehavior<?> sheet = BottomSheetBehavior.from(activity.findViewById(R.id.bottom_sheet));
        // The sheet stays hidden until a translation is asked for. It then opens half expanded at
        // a 0.8 ratio.
        assertEquals(BottomSheetBehavior.STATE_HIDDEN, sheet.getState());
        TextView result = activity.findViewById(R.id.txtTranslate);
        activity.findViewById(R.id.animationTranslate).performClick();
        // The first target is English, so English text comes back unchanged, and "en" is saved
        // only after this success.
        assertEquals("The cat is black.", idleUntil(result, "The cat is black.", 300));
        assertEquals(BottomSheetBehavior.STATE_HALF_EXPANDED, sheet.getState());
        assertEquals(0.8f, sheet.getHalfExpandedRatio(), 0f);
        assertEquals(activity.getString(R.string.message_translate), ShadowToast.getTextOfLatestToast());
        assertEquals("en", savedTarget());
        pick(activity, "Spanish");
        // Picking Spanish translates the same text again, and the saved code becomes "es".
        assertEquals("El gato es negro.", idleUntil(result, "El gato es negro.", 300));
        assertEquals("es", savedTarget());
    }

    @Test
    public void theSavedTargetIsSelectedAndAnUnknownOneFallsBackToTheFirst() {
        saveTarget("es");
        Spinner spinner = Robolectric.setupActivity(MainActivity.class).findViewById(R.id.spinnerTranslate);
        // The spinner lists exactly the entries of Languages.getLanguages().
        assertEquals(Languages.getLanguages().size(), spinner.getCount());
        assertEquals("Spanish", spinner.getSelectedItem());
        // "xx" matches no entry, so the selection falls back to the first one, Afrikaans.
        saveTarget("xx");
        spinner = Robolectric.setupActivity(MainActivity.class).findViewById(R.id.spinnerTranslate);
        assertEquals("Afrikaans", spinner.getSelectedItem());
    }

    @Test
    public void translatesTheTextAloneAndTiesTheTranslatorToTheEditor() throws InterruptedException {
        saveTarget("es");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        String recording = activity.getExternalCacheDir().getAbsolutePath() + "/20240101.3gp";
        ((EditText) activity.findViewById(R.id.editText)).setText(
                "content://com.android.providers.media.documents/document/image%3A12/ The cat is black. " + recording);
        LifecycleRegistry lifecycle = (LifecycleRegistry) activity.getSupportFragmentManager()
                .findFragmentById(R.id.fragment_container).getLifecycle();
        int observers = lifecycle.getObserverCount();
        activity.findViewById(R.id.animationTranslate).performClick();
        assertEquals("El gato es negro.", idleUntil(activity.findViewById(R.id.txtTranslate), "El gato es negro.", 300));
        // A successful fetch adds exactly one observer to the editor fragment's lifecycle.
        assertEquals(observers + 1, lifecycle.getObserverCount());
        controller.pause().stop().destroy();
    }

    @Test
    public void aTargetWithoutItsModelLeavesTheResultAndSavesNothing() throws InterruptedException {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        ((EditText) activity.findViewById(R.id.editText)).setText("The cat is black.");
        LifecycleRegistry lifecycle = (LifecycleRegistry) activity.getSupportFragmentManager()
                .findFragmentById(R.id.fragment_container).getLifecycle();
        int observers = lifecycle.getObserverCount();
        // Picking Japanese starts a translation without the button being pressed.
        pick(activity, "Japanese");
        // No apertium pair for Japanese is installed: the model check fails well within these five seconds.
        assertEquals("", idleUntil(activity.findViewById(R.id.txtTranslate), null, 50));
        // The failed fetch still ties the translator to the editor, so it closes with it.
        assertTrue(lifecycle.getObserverCount() > observers);
        assertEquals(activity.getString(R.string.message_translate), ShadowToast.getTextOfLatestToast());
        // The failure saves no target at all, not even the default.
        assertNull(savedTarget());
    }
}
