/* Stand-in for ML Kit's minified charset constants: text goes to the identifier as UTF-8. */
package e.d.b.b.h.l;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class q {
    public static final Charset a = StandardCharsets.UTF_8;
}
