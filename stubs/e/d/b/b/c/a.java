/* Stand-in for ML Kit's merged helper class (equality and precondition checks) that the internals under src/main/java/e call. */
package e.d.b.b.c;

import android.os.Handler;
import android.os.Looper;

public final class a {

    /** Equality that treats two nulls as equal. */
    public static boolean B(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }

    /** Fails with IllegalStateException when the condition is false. */
    public static void j(boolean condition) {
        if (!condition) {
            throw new IllegalStateException();
        }
    }

    /** Fails unless the caller runs on the handler's thread. */
    public static void c(Handler handler) {
        if (Looper.myLooper() != handler.getLooper()) {
            throw new IllegalStateException("Must be called on the handler thread");
        }
    }
}
