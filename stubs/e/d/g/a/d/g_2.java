/* Stand-in for ML Kit's minified MLTaskExecutor: one background thread with a Handler, where model loads are planned. */
package e.d.g.a.d;

import android.os.Handler;
import android.os.HandlerThread;

public final class g_2 {
    private static g_2 b;
    public final Handler a;

    private g_2() {
        HandlerThread thread = new HandlerThread("MLHandler");
        thread.start();
        this.a = new Handler(thread.getLooper());
    }

    public static synchronized g_2 a() {
        if (b == null) {
            b = new g_2();
        }
        return b;
    }
}
