/*
 * Factory that builds an e.s from the container's rn component; a is shared.
 */
package e.d.g.b.b;

import e.d.b.b.h.m.rn;

public final class l implements e.d.d.q.r {
    public static final e.d.d.q.r a = new l();

    @Override
    public final Object a(e.d.d.q.p container) {
        return new e.d.g.b.b.e.s(container.a(rn.class));
    }
}
