/* Stand-in for ML Kit's minified (shaded Guava) immutable list of one item. */
package e.d.b.b.h.m;

public final class h4<E> extends mp<E> {

    public h4(E item) {
        // Accepts a null item, which Guava's singleton ImmutableList rejects.
        super(new Object[] {item});
    }
}
