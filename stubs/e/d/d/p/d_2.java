// Stand-in for Firebase Auth's minified sign-in result: nothing reads it.
package e.d.d.p;

public final class d_2 {
}
