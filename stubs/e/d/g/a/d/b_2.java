/* Stand-in for ML Kit's minified close guard; this host guards nothing. */
package e.d.g.a.d;

public final class b_2 {

    /** Its factory, a component that TranslatorImpl is built with. */
    public static final class a {}
}
