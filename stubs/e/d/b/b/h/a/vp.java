// Stand-in for the ads SDK's minified banner client: i is the handle of the loaded ad, null before
// one loads.
package e.d.b.b.h.a;

public final class vp {
    public do_ i;
}
