/* Stand-in for ML Kit's minified translate model loader of one language. */
package e.d.g.b.b.e;

public final class m {
    public final e.d.g.b.b.b_2 a;

    public m(e.d.g.b.b.b_2 model) {
        this.a = model;
    }
}
