/* Stand-in for ML Kit's minified ExecutorSelector: a client's own executor, else a shared background pool. */
package e.d.g.a.d;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class d_2 {
    private static final ExecutorService a = Executors.newCachedThreadPool();

    public Executor a(Executor requested) {
        return requested != null ? requested : a;
    }
}
