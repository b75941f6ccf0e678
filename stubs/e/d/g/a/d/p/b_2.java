/* Stand-in for ML Kit's minified model downloader base: its own thread, where a start task runs first. */
package e.d.g.a.d.p;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class b_2 {
    public final ExecutorService d = Executors.newSingleThreadExecutor();

    /** The start task. */
    public abstract void a();
}
