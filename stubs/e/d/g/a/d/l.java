/* Stand-in for ML Kit's minified ModelResource: a model that is loaded before its first task and released on request. */
package e.d.g.a.d;

import com.google.android.gms.tasks.CancellationToken;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public abstract class l {
    private volatile boolean a;

    /** Loads the model. */
    protected abstract void c() throws e.d.g.a.a;

    /** Releases the model. */
    protected abstract void d();

    /** Whether the model is loaded. */
    public boolean b() {
        return a;
    }

    /** Runs the task on the executor, loading the model first if needed; a cancelled token cancels it. */
    public final <T> Task<T> a(Executor executor, Callable<T> task, CancellationToken token) {
        TaskCompletionSource<T> source = new TaskCompletionSource<>(token);
        executor.execute(() -> {
            try {
                synchronized (this) {
                    if (!a) {
                        c();
                        a = true;
                    }
                }
                source.trySetResult(task.call());
            } catch (Exception exception) {
                source.trySetException(exception);
            }
        });
        return source.getTask();
    }

    /** Releases the model on the executor. */
    public void e(Executor executor) {
        executor.execute(() -> {
            synchronized (this) {
                if (a) {
                    a = false;
                    d();
                }
            }
        });
    }
}
