/* Stand-in for ML Kit's minified language-identification options log message. */
package e.d.b.b.h.l;

public final class c7 extends h2 {
    private static final c7 DEFAULT = new c7();
    public float a;

    public static c7 r() {
        return DEFAULT;
    }

    public static h2.b_2<c7> p() {
        return new h2.b_2<>(DEFAULT);
    }

    public static void q(c7 message, float confidenceThreshold) {
        message.a = confidenceThreshold;
    }
}
