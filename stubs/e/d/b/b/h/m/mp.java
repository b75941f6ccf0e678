/* Stand-in for ML Kit's minified (shaded Guava) immutable list with its factory. */
package e.d.b.b.h.m;

import java.util.Arrays;
import java.util.Spliterator;

public class mp<E> extends vl<E> {
    /** The characteristics of these lists: ordered, sized, immutable. */
    public static final int r = Spliterator.ORDERED | Spliterator.SIZED | Spliterator.IMMUTABLE;

    mp(Object[] items) {
        super(items);
    }

    /** The first size items of the array, copied. */
    public static <E> mp<E> u(int size, Object[] items) {
        return new mp<>(Arrays.copyOf(items, size));
    }

    public final pd<E> d_5() {
        return iterator();
    }
}
