// Stand-in for the ads SDK's minified banner listener: every event does nothing unless overridden.
package e.d.b.b.a;

public abstract class c_2 {
    /** The ad was clicked. */
    public void N() {
    }

    /** The ad was closed. */
    public void b() {
    }

    /** The ad failed to load. */
    public void c(k adError) {
    }

    /** The ad loaded. */
    public void e() {
    }

    /** The ad was opened. */
    public void f() {
    }
}
