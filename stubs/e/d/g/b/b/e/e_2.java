/* Stand-in for ML Kit's minified translate model file component; on this host apertium keeps its own files. */
package e.d.g.b.b.e;

import e.d.b.b.h.m.op;

public final class e_2 {

    public e_2(op component, c_2 helper, s logger, e.d.g.a.d.p.c_2 files) {}
}
