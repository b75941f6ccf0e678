/* Stand-in for Kotlin's minified kotlin.text.Regex that the app's Java builds and calls; it hands on to the served Regex. */
package h.o;

import h.n.b_2;

import kotlin.text.Regex;

public final class g_2 {
    public final Regex regex;

    public g_2(String pattern) {
        regex = new Regex(pattern);
    }

    /** findAll(input, startIndex); the last int is the default-argument mask. */
    public static b_2 a(g_2 regex, CharSequence input, int startIndex, int mask) {
        return new b_2(regex.regex.findAll(input, startIndex));
    }
}
