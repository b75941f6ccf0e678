/* Stand-in for ML Kit's minified outer log event that wraps a language-identification log. */
package e.d.b.b.h.l;

public final class x6 extends h2 {
    private static final x6 DEFAULT = new x6();
    public o7 a;
    public boolean b;

    public static a v() {
        return new a();
    }

    /** Marks the event as the language identifier's own. */
    public static void r(x6 message) {
        message.b = true;
    }

    public static final class a extends h2.b_2<x6> {
        a() {
            super(DEFAULT);
        }

        /** Sets the wrapped log from its builder. */
        public final void l(o7.a log) {
            if (r) {
                g();
                r = false;
            }
            q.a = log.k();
        }
    }
}
