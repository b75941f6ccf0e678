/* Stand-in for ML Kit's minified charset constants: text goes to the translator as UTF-8. */
package e.d.b.b.h.m;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class o5 {
    public static final Charset a = StandardCharsets.UTF_8;
}
