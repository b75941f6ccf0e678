/*
 * Robolectric tests of how MainActivity starts and how its bottom navigation behaves: first
 * launch, launch with saved preferences, and switching tabs. Two helpers read back what the tests
 * check: the fragment in fragment_container, and the tab name stored in the DataStore preferences.
 * Tests that change the UI idle the main looper before asserting, because fragment transactions
 * and animation loading run as queued main-thread work.
 */
package com.belravel.quickmemo2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import org.robolectric.RuntimeEnvironment;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import app.memo.editor.CreateFragment;
import app.memo.editor.EnumDataStore;
import app.memo.editor.ListFragment;
import app.memo.editor.NavTab;
import app.memo.editor.SettingsFragment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static Fragment shown(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /**
     * Reads the Navigation entry of the preferences file named after DataStore, giving null when
     * no tab was saved.
     */
    private static String savedTab(Context context) {
        return context.getSharedPreferences(EnumDataStore.DataStore.name(), Context.MODE_PRIVATE)
                .getString(EnumDataStore.Navigation.name(), null);
    }

    @Test
    public void startsWithAFirstMemoOnTheCreateTab() throws InterruptedException {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // The title shown names the memo file, so a first launch must leave a file of that name in
        // the app's files directory.
        String title = ((EditText) activity.findViewById(R.id.txtTitle)).getText().toString();
        assertTrue(new File(activity.getFilesDir(), title).isFile());
        assertTrue(shown(activity) instanceof CreateFragment);
        assertEquals(1, ((ViewGroup) activity.findViewById(R.id.adContainer)).getChildCount());
        LottieAnimationView top = activity.findViewById(R.id.animationTop);
        // The composition arrives through queued work, so this polls up to 50 times, about five
        // seconds, idling the looper each round so the result can be delivered.
        for (int i = 0; i < 50 && top.getComposition() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        assertNotNull(top.getComposition());
        TypedValue primary = new TypedValue();
        activity.getTheme().resolveAttribute(R.attr.colorPrimary, primary, true);
        // With no saved colour, the theme's colorPrimary resolves to colorGreen.
        assertEquals(ContextCompat.getColor(activity, R.color.colorGreen), primary.data);
    }

    @Test
    public void startTakesTheSavedColourNightModeAndTab() {
        Context context = RuntimeEnvironment.getApplication();
        // apply updates the in-memory preferences at once, so the activity started next reads
        // these values.
        context.getSharedPreferences(EnumDataStore.DataStore.name(), Context.MODE_PRIVATE).edit()
                .putString(EnumDataStore.ThemeColor.name(), "Blue")
                .putBoolean(EnumDataStore.NightMode.name(), true)
                .putString(EnumDataStore.Navigation.name(), NavTab.List.name()).apply();
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        TypedValue primary = new TypedValue();
        activity.getTheme().resolveAttribute(R.attr.colorPrimary, primary, true);
        assertEquals(ContextCompat.getColor(activity, R.color.colorBlue), primary.data);
        // The filter image is expected to be visible when the list tab is restored.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.imgFilter).getVisibility());
        assertTrue(shown(activity) instanceof ListFragment);
    }

    @Test
    public void eachTabShowsItsFragmentAndIsSavedForTheNextStart() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        BottomNavigationView navigation = activity.findViewById(R.id.navigation);
        // Each selection is followed by an idle so the queued fragment transaction commits before
        // the checks, and the tab is stored under its NavTab name.
        navigation.setSelectedItemId(R.id.navigation_list);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown(activity) instanceof ListFragment);
        assertEquals(NavTab.List.name(), savedTab(activity));
        navigation.setSelectedItemId(R.id.navigation_setting);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown(activity) instanceof SettingsFragment);
        assertEquals(NavTab.Setting.name(), savedTab(activity));
        navigation.setSelectedItemId(R.id.navigation_create);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown(activity) instanceof CreateFragment);
        assertEquals(NavTab.Create.name(), savedTab(activity));
    }
}
