/* Stand-in for ML Kit's minified first step of a model's load: the model manager gets the model. */
package e.d.g.b.b.e;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

public final class v implements Continuation<Void, Task<Void>> {
    private final b0 a;
    private final e.d.g.a.c.b_2 b;

    public v(b0 model, e.d.g.a.c.b_2 modelManager) {
        this.a = model;
        this.b = modelManager;
    }

    @Override
    public Task<Void> then(Task<Void> start) {
        return b.b(a.a.a);
    }
}
