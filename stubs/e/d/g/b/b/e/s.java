/* Stand-in for ML Kit's minified translate logging component; this host logs no translate events. */
package e.d.g.b.b.e;

import e.d.b.b.h.m.rn;

public final class s {

    public s(rn logger) {}
}
