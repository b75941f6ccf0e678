// Stand-in for a minified Google sign-in options extension; the app only copies them.
package e.d.b.b.b.a.e.c;

public final class a {
    private a() {
    }
}
