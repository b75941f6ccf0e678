/* Stand-in for ML Kit's minified log record of one call: start time, error and logging flag. */
package e.d.b.b.h.l;

public final class z6 extends h2 {
    private static final z6 DEFAULT = new z6();
    public long a;
    public f_2 b;
    public boolean c;

    public static a p() {
        return new a();
    }

    public static void q(z6 message, long startTimeMs) {
        message.a = startTimeMs;
    }

    public static void r(z6 message, f_2 error) {
        message.b = error;
    }

    public static void s(z6 message, boolean enableLogging) {
        message.c = enableLogging;
    }

    public static final class a extends h2.b_2<z6> {
        a() {
            super(DEFAULT);
        }
    }
}
