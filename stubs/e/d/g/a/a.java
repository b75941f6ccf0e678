/* Stand-in for ML Kit's minified MlKitException: a message, an error code and a cause. */
package e.d.g.a;

public class a extends Exception {
    /** The error code, e.g. 5 not found, 9 failed precondition, 14 unavailable. */
    public final int a;

    public a(String message, int code, Throwable cause) {
        super(message, cause);
        this.a = code;
    }
}
