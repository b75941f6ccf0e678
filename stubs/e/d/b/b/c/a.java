/* Stand-in for the merged helper class (equality and precondition checks, logging) that the internals under src/main/java/e and the app call. */
package e.d.b.b.c;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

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

    /** Fails with IllegalArgumentException when the string is null or empty; returns it. */
    public static String e(String string) {
        if (TextUtils.isEmpty(string)) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
        return string;
    }

    /** Fails with IllegalArgumentException, carrying the message, when the condition is false. */
    public static void b(boolean condition, Object message) {
        if (!condition) {
            throw new IllegalArgumentException(String.valueOf(message));
        }
    }

    /** Logs an error with its cause. */
    public static void z4(String message, Throwable cause) {
        Log.e("Ads", message, cause);
    }
}
