/* Stand-in for ML Kit's minified cache of translate models, one per model key. */
package e.d.g.b.b.e;

import java.util.HashMap;
import java.util.Map;

public final class a0 {
    public final z a;
    public final l b;
    public final Map<String, b0> c = new HashMap<>();

    public a0(z loaders, l loading) {
        this.a = loaders;
        this.b = loading;
    }
}
