// Stand-in for the minified switch table that maps a sign-in implementation (a.e(), from 1) to its
// intent: 1 the fallback, 2 the account picker, 3 none.
package e.d.b.b.b.a.e;

public final class h_2 {
    public static final int[] a_4 = {1, 2, 3};

    private h_2() {
    }
}
