/*
 * Factory that builds a d_2.a pairing the b_2 key class with container.c's result for e.g_2.
 */
package e.d.g.b.b;

public final class h_2 implements e.d.d.q.r {
    public static final e.d.d.q.r a = new h_2();

    @Override
    public final Object a(e.d.d.q.p container) {
        return new e.d.g.a.c.d_2.a(b_2.class, container.c(e.d.g.b.b.e.g_2.class));
    }
}
