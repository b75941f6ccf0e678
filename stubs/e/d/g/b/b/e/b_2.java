/* Stand-in for ML Kit's minified translate language list: the languages that Debian's apertium pairs with English. */
package e.d.g.b.b.e;

import e.d.b.b.h.m.vl;

import java.util.Locale;

public final class b_2 {
    public static final vl<String> a_4 = vl.s(new Object[] {"ca", "en", "es"}, 3);

    /** The language part of a tag, in lower case, e.g. "es" for "ES-mx". */
    public static String b(String languageTag) {
        return Locale.forLanguageTag(languageTag).getLanguage();
    }
}
