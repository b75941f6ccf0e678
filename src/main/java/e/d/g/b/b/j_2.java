/*
 * Factory that builds an e.n from the container's e_2, p.c_2 and e.s components; a is the shared
 * instance.
 */
package e.d.g.b.b;

import e.d.g.b.b.e.e_2;

public final class j_2 implements e.d.d.q.r {
    public static final e.d.d.q.r a = new j_2();

    @Override
    public final Object a(e.d.d.q.p container) {
        return new e.d.g.b.b.e.n(container.a(e_2.class), container.a(e.d.g.a.d.p.c_2.class), container.a(e.d.g.b.b.e.s.class));
    }
}
