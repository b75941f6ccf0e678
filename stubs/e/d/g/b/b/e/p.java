/* Stand-in for ML Kit's minified native translation failure: here, apertium's. */
package e.d.g.b.b.e;

public final class p extends Exception {

    public p(String message, Throwable cause) {
        super(message, cause);
    }
}
