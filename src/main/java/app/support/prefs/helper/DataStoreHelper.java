package app.support.prefs.helper;

import android.content.Context;
import android.content.SharedPreferences;

import com.android.tools.r8.GeneratedOutlineSupport;

/**
 * Opens the preferences file named after a key; the last argument spells out the call for a reader.
 */
public final class DataStoreHelper {
    /**
     * The file name is name.name(), so renaming an enum constant switches to a different
     * preferences file that holds none of the old values.
     */
    public static SharedPreferences getDataStore(Enum<?> name, Context context, int mode, String call) {
        return GeneratedOutlineSupport.L(name, context, mode, call);
    }
}
