/*
 * Stores the theme color chosen in a RadioGroup and then launches MainActivity. The checked button
 * id is mapped to a ColorName, whose name is saved as a string under the ThemeColor key in the
 * DataStore preferences, and a new MainActivity is started from the fragment's context.
 */
package app.memo.editor;

import android.content.Context;
import android.content.Intent;
import android.widget.RadioGroup;

import com.belravel.quickmemo2.MainActivity;
import com.belravel.quickmemo2.R;

public final class ThemeColorListener implements RadioGroup.OnCheckedChangeListener {
    public final SettingsFragment fragment;

    public ThemeColorListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        SettingsFragment fragment = this.fragment;
        EnumDataStore themeColorKey = EnumDataStore.ThemeColor;
        EnumDataStore dataStore = EnumDataStore.DataStore;
        h.j.b.j_2.d(fragment, "this$0");
        Context context;
        ColorName color;
        // Any id not listed, including the -1 RadioGroup reports when the selection is cleared,
        // falls through to Green; every branch fetches the same fragment context.
        switch (checkedId) {
            case R.id.rdBtnBlue:
                context = e.b.a.a.a.w(fragment, "context!!");
                color = ColorName.Blue;
                break;
            case R.id.rdBtnOrange:
                context = e.b.a.a.a.w(fragment, "context!!");
                color = ColorName.Orange;
                break;
            case R.id.rdBtnPink:
                context = e.b.a.a.a.w(fragment, "context!!");
                color = ColorName.Pink;
                break;
            case R.id.rdBtnPurple:
                context = e.b.a.a.a.w(fragment, "context!!");
                color = ColorName.Purple;
                break;
            case R.id.rdBtnRed:
                context = e.b.a.a.a.w(fragment, "context!!");
                color = ColorName.Red;
                break;
            case R.id.rdBtnSkyBlue:
                context = e.b.a.a.a.w(fragment, "context!!");
                color = ColorName.SkyBlue;
                break;
            case R.id.rdBtnYellow:
                context = e.b.a.a.a.w(fragment, "context!!");
                color = ColorName.Yellow;
                break;
            default:
                context = e.b.a.a.a.w(fragment, "context!!");
                color = ColorName.Green;
                break;
        }
        String colorName = color.name();
        h.j.b.j_2.d(context, "c");
        h.j.b.j_2.d(colorName, "s");
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so the activity started below can already read the new color in this process.
        e.b.a.a.a.H(dataStore, context, 0, "c.getSharedPreferences(EnumDataStore.DataStore.name, Context.MODE_PRIVATE)")
                .putString(themeColorKey.name(), colorName).apply();
        // The context is fetched a second time for the restart, so the fragment must still be
        // attached when this callback runs.
        Context restartContext = fragment.getContext();
        h.j.b.j_2.b(restartContext);
        h.j.b.j_2.c(restartContext, "context!!");
        h.j.b.j_2.d(restartContext, "c");
        // Restart the main screen so the new theme color is applied
        Intent intent = new Intent(restartContext, MainActivity.class);
        // setFlags replaces any flags already on the intent with this single combined value.
        intent.setFlags(335544320);
        restartContext.startActivity(intent);
    }
}
