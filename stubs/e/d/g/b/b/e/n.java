/* Stand-in for ML Kit's minified TranslateJni factory: each translator gets its own, on apertium's pairs. */
package e.d.g.b.b.e;

import com.google.mlkit.nl.translate.internal.TranslateJni;

public final class n {
    private final e.d.g.a.d.p.c_2 a;

    public n(e_2 modelFiles, e.d.g.a.d.p.c_2 files, s logger) {
        this.a = files;
    }

    public TranslateJni a(e.d.g.b.b.d_2 options) {
        return new TranslateJni(a, options.a_4, options.b);
    }
}
