/*
 * Factory that builds an e.l from six container components, passed in this order: i_2, Context,
 * e.s, e_2, p.c_2 and n.
 */
package e.d.g.b.b;

import android.content.Context;

import e.d.g.b.b.e.e_2;

public final class p implements e.d.d.q.r {
    public static final e.d.d.q.r a = new p();

    @Override
    public final Object a(e.d.d.q.p container) {
        return new e.d.g.b.b.e.l(container.a(e.d.g.a.d.i_2.class), container.a(Context.class), container.a(e.d.g.b.b.e.s.class),
                container.a(e_2.class), container.a(e.d.g.a.d.p.c_2.class), container.a(e.d.g.a.d.n.class));
    }
}
