/*
 * Reads editor settings from the app's preferences and supplies a fixed table of language codes
 * with English names. Each getter fetches the preferences through getPrefs and looks a value up by
 * the name of an EnumDataStore constant, falling back to a default when the key is absent.
 */
package app.memo.editor;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class Languages {
    /**
     * Returns an empty string when nothing has been stored under the SelectFile key; getTypeface
     * below does the same for TypeFace.
     */
    public static final String getSelectedFile(Context context) {
        h.j.b.j_2.d(context, "c");
        return getPrefs(context).getString(EnumDataStore.SelectFile.name(), "");
    }

    public static final String getTypeface(Context context) {
        h.j.b.j_2.d(context, "c");
        return getPrefs(context).getString(EnumDataStore.TypeFace.name(), "");
    }

    /**
     * Defaults to 18 when no font size has been saved; a stored value is returned as is, with no
     * range check.
     */
    public static final int getFontSize(Context context) {
        h.j.b.j_2.d(context, "c");
        return getPrefs(context).getInt(EnumDataStore.FontSize.name(), 18);
    }

    /**
     * Builds a new list of 59 code and name pairs on every call, ordered by English name from
     * Afrikaans to Welsh; codes are two-letter forms such as "en" and "ja".
     */
    public static final List<MemoData> getLanguages() {
        return CollectionsKt.listOf(new MemoData[]{new MemoData("af", "Afrikaans"), new MemoData("sq", "Albanian"), new MemoData("ar", "Arabic"), new MemoData("be", "Belarusian"), new MemoData("bn", "Bengali"), new MemoData("bg", "Bulgarian"), new MemoData("ca", "Catalan"), new MemoData("zh", "Chinese"), new MemoData("hr", "Croatian"), new MemoData("cs", "Czech"), new MemoData("da", "Danish"), new MemoData("nl", "Dutch"), new MemoData("en", "English"), new MemoData("eo", "Esperanto"), new MemoData("et", "Estonian"), new MemoData("fi", "Finnish"), new MemoData("fr", "French"), new MemoData("gl", "Galician"), new MemoData("ka", "Georgian"), new MemoData("de", "German"), new MemoData("el", "Greek"), new MemoData("gu", "Gujarati"), new MemoData("ht", "Haitian"), new MemoData("he", "Hebrew"), new MemoData("hi", "Hindi"), new MemoData("hu", "Hungarian"), new MemoData("is", "Icelandic"), new MemoData("id", "Indonesian"), new MemoData("ga", "Irish"), new MemoData("it", "Italian"), new MemoData("ja", "Japanese"), new MemoData("kn", "Kannada"), new MemoData("ko", "Korean"), new MemoData("lv", "Latvian"), new MemoData("lt", "Lithuanian"), new MemoData("mk", "Macedonian"), new MemoData("ms", "Malay"), new MemoData("mt", "Maltese"), new MemoData("mr", "Marathi"), new MemoData("no", "Norwegian"), new MemoData("fa", "Persian"), new MemoData("pl", "Polish"), new MemoData("pt", "Portuguese"), new MemoData("ro", "Romanian"), new MemoData("ru", "Russian"), new MemoData("sk", "Slovak"), new MemoData("sl", "Slovenian"), new MemoData("es", "Spanish"), new MemoData("sw", "Swahili"), new MemoData("sv", "Swedish"), new MemoData("tl", "Tagalog"), new MemoData("ta", "Tamil"), new MemoData("te", "Telugu"), new MemoData("th", "Thai"), new MemoData("tr", "Turkish"), new MemoData("uk", "Ukrainian"), new MemoData("ur", "Urdu"), new MemoData("vi", "Vietnamese"), new MemoData("cy", "Welsh")});
    }

    /**
     * Used by all three getters; each call asks the helper for the preferences again rather than
     * keeping them.
     */
    public static final SharedPreferences getPrefs(Context context) {
        return e.b.a.a.a.L(EnumDataStore.DataStore, context, 0,
                "c.getSharedPreferences(EnumDataStore.DataStore.name, Context.MODE_PRIVATE)");
    }
}
