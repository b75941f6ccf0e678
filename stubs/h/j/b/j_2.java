/* Stand-in for Kotlin's minified kotlin.jvm.internal.Intrinsics that the app's Java calls; each member hands on to the served one. */
package h.j.b;

import kotlin.jvm.internal.Intrinsics;

public final class j_2 {
    /** checkNotNullParameter */
    public static void d(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    /** checkNotNullExpressionValue */
    public static void c(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    /** checkNotNull */
    public static void b(Object value) {
        Intrinsics.checkNotNull(value);
    }

    /** areEqual */
    public static boolean a(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    /** stringPlus */
    public static String g(String self, Object other) {
        return Intrinsics.stringPlus(self, other);
    }
}
