/*
 * Maps language codes. a() rewrites "he" to "iw" and returns any other code unchanged; the static
 * block passes the iw/he, in/id and nb/no pairs to p1 and f4.
 */
package e.d.g.b.b;

import androidx.annotation.RecentlyNonNull;

import e.d.b.b.h.i.p1;
import e.d.b.b.h.m.f4;

public class a {
    public static final int a;

    static {
        a = 0;
        p1.M("iw", "he");
        p1.M("in", "id");
        p1.M("nb", "no");
        f4.e(3, new Object[]{"iw", "he", "in", "id", "nb", "no"});
    }

    @RecentlyNonNull
    public static String a(@RecentlyNonNull String languageCode) {
        // Only "he" is rewritten. "id" and "no" from the pairs above are returned as given.
        if (languageCode.equals("he")) {
            return "iw";
        }
        return languageCode;
    }
}
