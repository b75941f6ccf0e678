/* Stand-in for ML Kit's minified log-message base (a protobuf-lite message): plain fields, copied before a shared message is written. */
package e.d.b.b.h.l;

public abstract class h2 implements Cloneable {

    final h2 c() {
        try {
            return (h2) clone();
        } catch (CloneNotSupportedException exception) {
            throw new AssertionError(exception);
        }
    }

    /**
     * Copy-on-write builder: q is the message being built; while r is set, q is still shared
     * (with the default message or a built one) and must be copied by g() before a write.
     */
    public static class b_2<M extends h2> {
        public M q;
        public boolean r = true;

        public b_2(M message) {
            this.q = message;
        }

        @SuppressWarnings("unchecked")
        public final void g() {
            q = (M) q.c();
        }

        /** Builds the message; the builder shares it from now on. */
        public final M k() {
            r = true;
            return q;
        }
    }
}
