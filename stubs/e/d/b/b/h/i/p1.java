/* Stand-in for ML Kit's minified (shaded Guava) map-entry check. */
package e.d.b.b.h.i;

import java.util.Objects;

public final class p1 {

    /** Fails on a null key or value. */
    public static void M(Object key, Object value) {
        Objects.requireNonNull(key, "null key");
        Objects.requireNonNull(value, "null value");
    }
}
