/* Stand-in for ML Kit's minified translate model manager: a model download is the downloader's check for its apertium pair. */
package e.d.g.b.b.e;

import com.google.android.gms.tasks.Task;

import e.d.b.b.h.m.rn;

public final class g_2 implements e.d.g.a.c.d_2 {
    private final r a;

    public g_2(rn logger, a0 models, r downloader) {
        this.a = downloader;
    }

    @Override
    public Task<Void> a(e.d.g.a.c.c_2 model) {
        return a.b(model.a());
    }
}
