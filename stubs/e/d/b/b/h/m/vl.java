/* Stand-in for ML Kit's minified (shaded Guava) immutable list. */
package e.d.b.b.h.m;

import java.util.AbstractList;
import java.util.Arrays;

public class vl<E> extends AbstractList<E> {
    /** An iterator over nothing. */
    public static final pd<Object> q = new pd<>(new Object[0]);
    private final Object[] a;

    vl(Object[] items) {
        this.a = items;
    }

    /** The first size items of the array, copied. */
    public static <E> vl<E> s(Object[] items, int size) {
        return new vl<>(Arrays.copyOf(items, size));
    }

    @Override
    @SuppressWarnings("unchecked")
    public final E get(int index) {
        return (E) a[index];
    }

    @Override
    public final int size() {
        return a.length;
    }

    @Override
    public final pd<E> iterator() {
        return new pd<>(a);
    }
}
