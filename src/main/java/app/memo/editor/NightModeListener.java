/*
 * When the night-mode switch changes, saves the choice, applies it to the whole app and restarts
 * MainActivity so its screens are rebuilt in the new mode.
 */
package app.memo.editor;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.CompoundButton;

import androidx.appcompat.app.AppCompatDelegate;

import com.belravel.quickmemo2.MainActivity;

import java.util.Objects;

/**
 * ナイトモードを選択したときのリスナ
 */
public final class NightModeListener implements CompoundButton.OnCheckedChangeListener {
    public final SettingsFragment f;

    public NightModeListener(SettingsFragment f){
        this.f = f;
    }

    @Override
    public final void onCheckedChanged(CompoundButton diary, boolean b) {
        SettingsFragment sf = f;
        Context c = sf.getContext();
        Objects.requireNonNull(c);
        SharedPreferences.Editor spe = c.getSharedPreferences(EnumDataStore.DataStore.name(),
                Context.MODE_PRIVATE).edit();
        // The choice is stored under the NightMode key in the "DataStore" preferences, so it can
        // be read again later.
        spe.putBoolean(EnumDataStore.NightMode.name(),b).apply();
        AppCompatDelegate.setDefaultNightMode(b ? AppCompatDelegate.MODE_NIGHT_YES
                : AppCompatDelegate.MODE_NIGHT_NO);
        c = sf.getContext();
        Objects.requireNonNull(c);
        Intent intent = new Intent(c, MainActivity.class);
        // CLEAR_TOP with NEW_TASK clears activities above an existing MainActivity rather than
        // stacking another copy over the settings screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        c.startActivity(intent);
    }
}
