/* Stand-in for ML Kit's minified (shaded Guava) array growth rule. */
package e.d.b.b.h.m;

public final class rg {

    /** The capacity to grow an array of oldCapacity to so that it holds at least needed items. */
    public static int a(int oldCapacity, int needed) {
        return Math.max(needed, oldCapacity + (oldCapacity >> 1) + 1);
    }
}
