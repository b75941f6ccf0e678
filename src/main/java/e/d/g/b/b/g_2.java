/*
 * Factory that builds an a0 from the container's z and e.l components; a is the shared instance.
 */
package e.d.g.b.b;

import e.d.g.b.b.e.a0;
import e.d.g.b.b.e.z;

public final class g_2 implements e.d.d.q.r {
    public static final e.d.d.q.r a = new g_2();

    @Override
    public final Object a(e.d.d.q.p container) {
        return new a0(container.a(z.class), container.a(e.d.g.b.b.e.l.class));
    }
}
