/*
 * Factory that builds TranslatorImpl.a from seven container lookups. a0 is fetched through
 * container.c, while the other six use container.a.
 */
package e.d.g.b.b;

import com.google.mlkit.nl.translate.TranslatorImpl;

import e.d.g.b.b.e.a0;
import e.d.g.b.b.e.e_2;

public final class k implements e.d.d.q.r {
    public static final e.d.d.q.r a = new k();

    @Override
    public final Object a(e.d.d.q.p container) {
        return new TranslatorImpl.a(container.c(a0.class), container.a(e.d.g.b.b.e.n.class), container.a(e.d.g.b.b.e.s.class),
                container.a(e_2.class), container.a(e.d.g.a.d.d_2.class), container.a(e.d.g.b.b.e.r.class), container.a(e.d.g.a.d.b_2.a.class));
    }
}
