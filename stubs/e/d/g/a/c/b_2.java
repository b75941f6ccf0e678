/* Stand-in for ML Kit's minified RemoteModelManager: hands a model on to the manager registered for its class. */
package e.d.g.a.c;

import com.google.android.gms.tasks.Task;

public final class b_2 {
    private final d_2.a a;

    public b_2(d_2.a registration) {
        this.a = registration;
    }

    /** The process's manager, from the component container. */
    public static b_2 a() {
        return e.d.d.q.p.b().a(b_2.class);
    }

    /** Completes when the model is downloaded. */
    public Task<Void> b(c_2 model) {
        if (!a.a.isInstance(model)) {
            throw new IllegalArgumentException("No manager for " + model.getClass());
        }
        return a.b.get().a(model);
    }
}
