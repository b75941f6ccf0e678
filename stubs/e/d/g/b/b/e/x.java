/* Stand-in for ML Kit's minified per-call view of a model's load: reports the model ready, or passes the failure on. */
package e.d.g.b.b.e;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

public final class x implements Continuation<Void, Void> {
    private final b0 a;

    public x(b0 model) {
        this.a = model;
    }

    @Override
    public Void then(Task<Void> load) {
        load.getResult();
        b0.e.b("TranslateModelLoader", "Model ready: " + a.a.a.a());
        return null;
    }
}
