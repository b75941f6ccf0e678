/*
 * Factory that builds an e.d_2 from the container's op component; a is shared.
 */
package e.d.g.b.b;

import e.d.b.b.h.m.op;

public final class m implements e.d.d.q.r {
    public static final e.d.d.q.r a = new m();

    @Override
    public final Object a(e.d.d.q.p container) {
        return new e.d.g.b.b.e.d_2(container.a(op.class));
    }
}
