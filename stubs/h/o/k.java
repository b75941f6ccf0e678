/* Stand-in for Kotlin's minified kotlin.text.StringsKt that the app's Java calls; each member hands on to the served one (the last int is the default-argument mask). */
package h.o;

import java.util.List;

import kotlin.text.StringsKt;

public final class k {
    /** replace(oldValue, newValue, ignoreCase) */
    public static String k(String text, String oldValue, String newValue, boolean ignoreCase, int mask) {
        return StringsKt.replace(text, oldValue, newValue, ignoreCase);
    }

    /** indexOf(string, startIndex, ignoreCase) */
    public static int g(CharSequence text, String string, int startIndex, boolean ignoreCase, int mask) {
        return StringsKt.indexOf(text, string, startIndex, ignoreCase);
    }

    /** trim() */
    public static CharSequence o(CharSequence text) {
        return StringsKt.trim(text);
    }

    /** split(delimiters, ignoreCase, limit) */
    public static List<String> l(CharSequence text, String[] delimiters, boolean ignoreCase, int limit, int mask) {
        return StringsKt.split(text, delimiters, ignoreCase, limit);
    }
}
