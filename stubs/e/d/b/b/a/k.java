// Stand-in for the ads SDK's minified load error: the stand-in never fails to load, so none is made.
package e.d.b.b.a;

public final class k {
    private k() {
    }
}
