/* Stand-in for ML Kit's minified translate model loading component, built from the download, file and logging components; on this host only its first-check delay is used. */
package e.d.g.b.b.e;

import android.content.Context;

public final class l {
    /** Seconds a model's first load waits before it checks for the model: none here. */
    public final double a = 0;

    public l(e.d.g.a.d.i_2 downloads, Context context, s logger, e_2 helper, e.d.g.a.d.p.c_2 files, e.d.g.a.d.n checker) {}
}
