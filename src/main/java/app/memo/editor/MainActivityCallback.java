/*
 * Handles bottom-navigation selection in the main activity. Each selection builds a new fragment
 * for the chosen item and swaps it into the fragment container. The tab's name is then stored
 * under the Navigation key of the DataStore preferences.
 */
package app.memo.editor;

import android.content.Context;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;

import com.belravel.quickmemo2.MainActivity;
import com.belravel.quickmemo2.R;
import com.google.android.material.navigation.NavigationBarView;

public final class MainActivityCallback implements NavigationBarView.OnItemSelectedListener {
    public final MainActivity activity;

    public MainActivityCallback(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    /**
     * Shows the tab's fragment in the main container and stores the tab for the next start.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        Fragment fragment;
        NavTab tab;
        if (item.getItemId() == R.id.navigation_list) {
            fragment = new ListFragment();
            tab = NavTab.List;
        } else if (item.getItemId() == R.id.navigation_setting) {
            fragment = new SettingsFragment();
            tab = NavTab.Setting;
        } else {
            fragment = new CreateFragment();
            tab = NavTab.Create;
        }
        // replace removes whatever fragment was in the container, and a new fragment instance is
        // built on every selection, even a repeated one.
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commit();
        // apply writes in the background. The value stored is the enum name, for example
        // "Setting", which NavTab.valueOf can turn back into the tab.
        activity.getSharedPreferences(EnumDataStore.DataStore.name(), Context.MODE_PRIVATE).edit()
                .putString(EnumDataStore.Navigation.name(), tab.name()).apply();
        // Returning true tells the bar to show the item as selected.
        return true;
    }
}
