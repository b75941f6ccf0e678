/*
 * Factory that builds an e_2 from the container's op, e.c_2, e.s and p.c_2 components; a is the
 * shared instance.
 */
package e.d.g.b.b;

import e.d.b.b.h.m.op;
import e.d.g.b.b.e.e_2;

public final class n implements e.d.d.q.r {
    public static final e.d.d.q.r a = new n();

    @Override
    public final Object a(e.d.d.q.p container) {
        return new e_2(container.a(op.class), container.a(e.d.g.b.b.e.c_2.class), container.a(e.d.g.b.b.e.s.class),
                container.a(e.d.g.a.d.p.c_2.class));
    }
}
