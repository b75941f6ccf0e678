/*
 * Robolectric tests of the settings tab. Each test seeds preferences, opens MainActivity on the
 * Setting tab through the stored Navigation value, drives a control, and then checks the saved
 * preference and its effect on the editor, the list or the restarted activity. Colour and night
 * mode changes start a fresh MainActivity, and restart() swaps the controller over to it. The
 * controller is set only by start, and @After always tears it down, so every test must open an
 * activity first. Before each test, AppCompat's static set of activity delegates is emptied.
 */
package app.memo.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Looper;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.belravel.quickmemo2.MainActivity;
import com.belravel.quickmemo2.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.Collection;

@RunWith(RobolectricTestRunner.class)
public class SettingsFragmentTest {
    private final SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences(EnumDataStore.DataStore.name(), Context.MODE_PRIVATE);
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    private void start(Intent intent) {
        // setup() drives the activity through create, start and resume. The idle afterwards runs
        // work those callbacks posted.
        controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        activity = controller.get();
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    // AppCompat recreates all activities it knows on a night mode change; earlier tests never end theirs.
    @Before
    public void forgetEarlierActivities() throws ReflectiveOperationException {
        // getDeclaredField throws if AppCompatDelegate has no field by this name, failing the test
        // before it begins.
        Field delegates = AppCompatDelegate.class.getDeclaredField("sActivityDelegates");
        delegates.setAccessible(true);
        ((Collection<?>) delegates.get(null)).clear();
    }

    @After
    public void finish() {
        // After restart() this tears down the new activity, because the old one was already
        // finished there.
        controller.pause().stop().destroy();
    }

    private void openSettings() {
        // The tab must be stored before start(), since the activity picks its first tab while
        // starting.
        prefs.edit().putString(EnumDataStore.Navigation.name(), NavTab.Setting.name()).apply();
        start(null);
    }

    private void tab(int id) {
        // Selecting the item fires the navigation listener just as a user tap would, and the idle
        // lets the fragment change finish.
        activity.<BottomNavigationView>findViewById(R.id.navigation).setSelectedItemId(id);
        idle();
    }

    private void assertShown(int value, int label, int seekBar) {
        assertEquals(String.valueOf(value), ((TextView) activity.findViewById(label)).getText().toString());
        assertEquals(value, ((SeekBar) activity.findViewById(seekBar)).getProgress());
    }

    private TextView firstBody() {
        RecyclerView list = activity.findViewById(R.id.mainRecyclerView);
        // The list has no parent here, so it is measured and laid out at 480x800 by hand so that
        // row 0 exists as a child.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        return list.getChildAt(0).findViewById(R.id.txtItem);
    }

    // The host leaves CLEAR_TOP's finish of the old MainActivity to the test.
    private void restart() {
        idle();
        // getNextStartedActivity takes the intent the settings change started. Its flags must be
        // exactly NEW_TASK plus CLEAR_TOP.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP, intent.getFlags());
        // The old activity is finished before the new one starts from the captured intent, so only
        // one MainActivity is alive at a time.
        finish();
        start(intent);
    }

    @Test
    public void showsTheSavedValues() {
        prefs.edit().putString(EnumDataStore.ThemeColor.name(), ColorName.Pink.name())
                .putBoolean(EnumDataStore.NightMode.name(), true).putString(EnumDataStore.TypeFace.name(), InputMode.Normal.name())
                .putInt(EnumDataStore.Line.name(), 5).putInt(EnumDataStore.FontSize.name(), 24).apply();
        openSettings();
        // The saved colour, switch, spinner entry and both seek bars are read back; Pink maps to
        // the Pink radio button.
        assertEquals(R.id.rdBtnPink, ((RadioGroup) activity.findViewById(R.id.rdGroup)).getCheckedRadioButtonId());
        assertTrue(((Switch) activity.findViewById(R.id.switchNightMode)).isChecked());
        assertEquals(InputMode.Normal.name(), ((Spinner) activity.findViewById(R.id.spinnerTypeface)).getSelectedItem());
        assertShown(5, R.id.txtLineNum, R.id.seekBarLine);
        assertShown(24, R.id.txtFontSizeNum, R.id.seekBarFontSize);
    }

    @Test
    public void unknownOrMissingValuesShowTheDefaults() {
        // "Teal" and "Serif" are not known names, so they fall back to Green and Handwriting. The
        // missing line count and font size show 2 and 18.
        prefs.edit().putString(EnumDataStore.ThemeColor.name(), "Teal").putString(EnumDataStore.TypeFace.name(), "Serif").apply();
        openSettings();
        assertEquals(R.id.rdBtnGreen, ((RadioGroup) activity.findViewById(R.id.rdGroup)).getCheckedRadioButtonId());
        assertEquals(InputMode.Handwriting.name(), ((Spinner) activity.findViewById(R.id.spinnerTypeface)).getSelectedItem());
        assertShown(2, R.id.txtLineNum, R.id.seekBarLine);
        assertShown(18, R.id.txtFontSizeNum, R.id.seekBarFontSize);
    }

    @Test
    public void eachColourIsSavedAndRestartsInItsThemeAndTitle() throws InterruptedException {
        int[] buttons = {R.id.rdBtnGreen, R.id.rdBtnYellow, R.id.rdBtnOrange, R.id.rdBtnRed, R.id.rdBtnPink, R.id.rdBtnPurple, R.id.rdBtnBlue, R.id.rdBtnSkyBlue};
        int[] colours = {R.color.colorGreen, R.color.colorYellow, R.color.colorOrange, R.color.colorRed, R.color.colorPink, R.color.colorPurple, R.color.colorBlue, R.color.colorSkyBlue};
        int[] titles = {R.raw.title_green, R.raw.title_yellow, R.raw.title_orange, R.raw.title_red, R.raw.title_pink, R.raw.title_purple, R.raw.title_blue, R.raw.title_sky_blue};
        // i runs from 1 to 8, so c goes through 1 to 7 and ends at 0: Yellow first, Green last.
        // The three arrays must follow the order of ColorName.values(). Only the first pass opens
        // settings, and every later pass works on the activity restart() just started.
        for (int i = 1; i <= buttons.length; i++) {
            int c = i % buttons.length;
            if (c == 1) openSettings();
            activity.findViewById(buttons[c]).performClick();
            assertEquals(ColorName.values()[c].name(), prefs.getString(EnumDataStore.ThemeColor.name(), null));
            restart();
            TypedValue primary = new TypedValue();
            activity.getTheme().resolveAttribute(R.attr.colorPrimary, primary, true);
            // The restarted activity's theme must resolve colorPrimary to the chosen colour
            // resource.
            assertEquals(ContextCompat.getColor(activity, colours[c]), primary.data);
            LottieComposition[] expected = new LottieComposition[1];
            // assertSame relies on this load and the view's load giving the same composition
            // object for the raw resource. The loop waits up to 50 rounds of 100 ms for both to
            // arrive.
            LottieCompositionFactory.fromRawRes(activity, titles[c]).addListener(r -> expected[0] = r);
            LottieAnimationView top = activity.findViewById(R.id.animationTop);
            for (int n = 0; n < 50 && (top.getComposition() == null || expected[0] == null); n++) {
                Thread.sleep(100);
                idle();
            }
            assertSame(expected[0], top.getComposition());
        }
    }

    @Test
    public void nightModeIsSavedSetAndFilteredAfterTheRestart() {
        openSettings();
        // A click toggles the switch on. That must save true and also set AppCompat's default
        // night mode before any restart.
        activity.findViewById(R.id.switchNightMode).performClick();
        assertTrue(prefs.getBoolean(EnumDataStore.NightMode.name(), false));
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        restart();
        // After the restart, night mode shows the filter image.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.imgFilter).getVisibility());
    }

    @Test
    public void typefaceNormalMakesTheTitleBoldAndHandwritingUndoesIt() {
        prefs.edit().putString(EnumDataStore.TypeFace.name(), InputMode.Normal.name()).apply();
        openSettings();
        EditText title = activity.findViewById(R.id.txtTitle);
        assertEquals(Typeface.BOLD, title.getTypeface().getStyle());
        Spinner spinner = activity.findViewById(R.id.spinnerTypeface);
        // Spinner position 0 is Handwriting and position 1 is Normal. Each selection is saved and
        // switches the title's boldness straight away.
        spinner.setSelection(0);
        idle();
        assertEquals(InputMode.Handwriting.name(), prefs.getString(EnumDataStore.TypeFace.name(), null));
        assertEquals(Typeface.NORMAL, title.getTypeface().getStyle());
        spinner.setSelection(1);
        idle();
        assertEquals(InputMode.Normal.name(), prefs.getString(EnumDataStore.TypeFace.name(), null));
        assertEquals(Typeface.BOLD, title.getTypeface().getStyle());
        tab(R.id.navigation_create);
        // Normal makes only the title bold. The editor and the list body still have no typeface
        // set.
        assertNull(((EditText) activity.findViewById(R.id.editText)).getTypeface());
        tab(R.id.navigation_list);
        assertNull(firstBody().getTypeface());
    }

    @Test
    public void seekBarsSaveAndLabelLinesAndFontSizeForTheListAndEditor() {
        openSettings();
        ((SeekBar) activity.findViewById(R.id.seekBarLine)).setProgress(4);
        ((SeekBar) activity.findViewById(R.id.seekBarFontSize)).setProgress(30);
        assertShown(4, R.id.txtLineNum, R.id.seekBarLine);
        assertShown(30, R.id.txtFontSizeNum, R.id.seekBarFontSize);
        assertEquals(4, prefs.getInt(EnumDataStore.Line.name(), 0));
        assertEquals(30, prefs.getInt(EnumDataStore.FontSize.name(), 0));
        tab(R.id.navigation_list);
        // The saved line count becomes the list body's max lines, and the font size becomes the
        // editor's text size, compared with a 0.01 tolerance.
        assertEquals(4, firstBody().getMaxLines());
        tab(R.id.navigation_create);
        assertEquals(30f, ((EditText) activity.findViewById(R.id.editText)).getTextSize(), 0.01f);
    }

    @Test
    public void theShareButtonOffersTheAppThroughAChooser() {
        openSettings();
        activity.findViewById(R.id.imgAppShare).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real SEND intent in EXTRA_INTENT. Its plain text ends with "?id="
        // followed by the package name.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("?id=" + activity.getPackageName()));
    }
}
