/*
 * Builds the e.r downloader from Context and p.c_2, then queues a p.g_2 task for it on its
 * executor d before returning it.
 */
package e.d.g.b.b;

import android.content.Context;

public final class i_2 implements e.d.d.q.r {
    public static final e.d.d.q.r a = new i_2();

    @Override
    public final Object a(e.d.d.q.p container) {
        e.d.g.a.d.p.b_2 downloader = new e.d.g.b.b.e.r(container.a(Context.class), container.a(e.d.g.a.d.p.c_2.class));
        downloader.d.execute(new e.d.g.a.d.p.g_2(downloader));
        return downloader;
    }
}
