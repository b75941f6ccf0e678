/* Stand-in for Kotlin's minified kotlin.collections.CollectionsKt that the app's Java calls; each member hands on to the served one. */
package h.f;

import java.util.Comparator;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class c_2 {
    /** listOf(elements) */
    public static <T> List<T> b(T[] elements) {
        return CollectionsKt.listOf(elements);
    }

    /** sortedWith(comparator) */
    public static <T> List<T> e(Iterable<? extends T> items, Comparator<? super T> comparator) {
        return CollectionsKt.sortedWith(items, comparator);
    }
}
