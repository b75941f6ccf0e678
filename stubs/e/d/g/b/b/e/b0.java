/* Stand-in for ML Kit's minified translate model: its loader, its load task and the cancellation of that task. */
package e.d.g.b.b.e;

import android.util.Log;

import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.Task;

public final class b0 {
    public static final g e = new g();
    public final m a;
    public final l b;
    /** The model's load task, null until the first load or after a failed one. */
    public volatile Task<Void> c;
    public CancellationTokenSource d;

    public b0(m loader, l loading) {
        this.a = loader;
        this.b = loading;
    }

    /** The loader's log. */
    public static final class g {
        public void b(String tag, String message) {
            Log.d(tag, message);
        }
    }
}
