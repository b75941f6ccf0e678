/* Stand-in for Kotlin's minified kotlin.ResultKt that the app's Java calls; it hands on to the served createFailure. */
package e.f.a;

import kotlin.ResultKt;

public final class a {
    /** createFailure(exception): a Result.Failure holding it. */
    public static Object l(Throwable exception) {
        return ResultKt.createFailure(exception);
    }
}
