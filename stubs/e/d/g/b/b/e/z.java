/* Stand-in for ML Kit's minified factory of per-language translate model loaders. */
package e.d.g.b.b.e;

public final class z {

    public m a(e.d.g.b.b.b_2 model) {
        return new m(model);
    }
}
