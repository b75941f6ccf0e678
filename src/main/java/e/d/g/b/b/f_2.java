/*
 * Factory that builds an e.g_2 from the container's rn, a0 and e.r components; a is the shared
 * instance.
 */
package e.d.g.b.b;

import e.d.b.b.h.m.rn;
import e.d.g.b.b.e.a0;

public final class f_2 implements e.d.d.q.r {
    public static final e.d.d.q.r a = new f_2();

    @Override
    public final Object a(e.d.d.q.p container) {
        return new e.d.g.b.b.e.g_2(container.a(rn.class), container.a(a0.class), container.a(e.d.g.b.b.e.r.class));
    }
}
