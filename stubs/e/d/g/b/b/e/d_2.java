/* Stand-in for ML Kit's minified translate model helper, the component registered as c_2; it has no work on this host. */
package e.d.g.b.b.e;

import e.d.b.b.h.m.op;

public final class d_2 extends c_2 {

    public d_2(op component) {}
}
