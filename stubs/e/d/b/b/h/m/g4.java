/* Stand-in for ML Kit's minified (shaded Guava) empty immutable list. */
package e.d.b.b.h.m;

public final class g4<E> extends mp<E> {
    public static final g4<Object> x = new g4<>();

    private g4() {
        super(new Object[0]);
    }
}
