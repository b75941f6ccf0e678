/* Stand-in for ML Kit's minified per-kind model manager, with its registration. */
package e.d.g.a.c;

import com.google.android.gms.tasks.Task;

import java.util.function.Supplier;

public interface d_2 {

    /** Completes when the model is downloaded. */
    Task<Void> a(c_2 model);

    /** Registers a manager for the models of one class. */
    final class a {
        public final Class<? extends c_2> a;
        public final Supplier<? extends d_2> b;

        public a(Class<? extends c_2> modelClass, Supplier<? extends d_2> manager) {
            this.a = modelClass;
            this.b = manager;
        }
    }
}
