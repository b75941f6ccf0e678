/* Stand-in for Kotlin's minified kotlin.jvm.internal.DefaultConstructorMarker: a marker type that is only ever passed as null. */
package h.j.b;

public final class f_2 {
    private f_2() {
    }
}
