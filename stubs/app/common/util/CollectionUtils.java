/* Stand-in for the Kotlin standard-library class that the app's Java calls as app.common.util.CollectionUtils; it hands on to the served kotlin.comparisons.ComparisonsKt. */
package app.common.util;

import kotlin.comparisons.ComparisonsKt;

public final class CollectionUtils {
    private CollectionUtils() {
    }

    /** compareValues(a, b): nulls first, then natural order. */
    public static <T extends Comparable<?>> int compareValues(T a, T b) {
        return ComparisonsKt.compareValues(a, b);
    }
}
