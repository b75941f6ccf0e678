/*
 * Factory that creates a new z without reading the container.
 */
package e.d.g.b.b;

import e.d.g.b.b.e.z;

public final class o implements e.d.d.q.r {
    public static final e.d.d.q.r a = new o();

    @Override
    public final Object a(e.d.d.q.p container) {
        return new z();
    }
}
