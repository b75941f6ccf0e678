/* Stand-in for ML Kit's minified timer of a model's first load: starts the load when it runs. */
package e.d.g.b.b.e;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class y implements Runnable {
    private final TaskCompletionSource<Void> a;

    public y(TaskCompletionSource<Void> start) {
        this.a = start;
    }

    @Override
    public void run() {
        a.trySetResult(null);
    }
}
