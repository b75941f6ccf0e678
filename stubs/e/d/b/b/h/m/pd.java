/* Stand-in for ML Kit's minified (shaded Guava) unmodifiable iterator over an array. */
package e.d.b.b.h.m;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class pd<E> implements Iterator<E> {
    private final Object[] a;
    private int b;

    pd(Object[] items) {
        this.a = items;
    }

    @Override
    public boolean hasNext() {
        return b < a.length;
    }

    @Override
    @SuppressWarnings("unchecked")
    public E next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        return (E) a[b++];
    }
}
