/* Stand-in for ML Kit's minified (shaded Guava) immutable map factory. */
package e.d.b.b.h.m;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class f4 {

    /** A map of the first n key-value pairs laid out flat in the array. */
    public static Map<Object, Object> e(int n, Object[] keysAndValues) {
        // Unlike Guava's ImmutableMap, this drops insertion order and lets a duplicate key
        // overwrite instead of throwing.
        Map<Object, Object> map = new HashMap<>();
        for (int i = 0; i < n; i++) {
            map.put(keysAndValues[2 * i], keysAndValues[2 * i + 1]);
        }
        return Collections.unmodifiableMap(map);
    }
}
