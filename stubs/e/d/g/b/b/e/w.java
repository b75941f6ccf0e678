/* Stand-in for ML Kit's minified end of a model's load: a failed load is forgotten, so the next call tries again. */
package e.d.g.b.b.e;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

public final class w implements Continuation<Void, Void> {
    private final b0 a;

    public w(b0 model) {
        this.a = model;
    }

    @Override
    public Void then(Task<Void> load) {
        if (!load.isSuccessful()) {
            a.c = null;
        }
        return load.getResult();
    }
}
