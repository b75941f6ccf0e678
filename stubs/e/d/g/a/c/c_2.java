/* Stand-in for ML Kit's minified remote-model base: a model named by its kind and, for a custom model, its name. */
package e.d.g.a.c;

import java.util.Objects;

public abstract class c_2 {
    private final String a;
    private final e.d.g.a.d.p.a b;
    private final e.d.g.a.d.m c;

    public c_2(String name, e.d.g.a.d.p.a modelType, e.d.g.a.d.m baseModel) {
        this.a = name;
        this.b = modelType;
        this.c = baseModel;
    }

    /** The model's name. */
    public abstract String a();

    /** The model's unique key. */
    public abstract String b();

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof c_2)) {
            return false;
        }
        c_2 other = (c_2) object;
        return Objects.equals(a, other.a) && b == other.b && c == other.c;
    }

    @Override
    public int hashCode() {
        return Objects.hash(a, b, c);
    }
}
