/*
 * Holds a source and target language pair. The executor argument is dropped and c is always null,
 * so equals and hashCode compare all three fields but only the two language codes can differ.
 */
package e.d.g.b.b;

import java.util.Arrays;
import java.util.concurrent.Executor;

public class d_2 {
    public final String a_4;
    public final String b;
    public final Executor c;

    /**
     * Hashes the same three fields that equals compares, so the two stay consistent.
     */
    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{a_4, b, c});
    }

    public d_2(String sourceLanguage, String targetLanguage, Executor executor) {
        this.a_4 = sourceLanguage;
        this.b = targetLanguage;
        // The executor argument is not stored.
        this.c = null;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (!(object instanceof d_2)) {
            return false;
        } else {
            d_2 that = (d_2) object;
            return e.d.b.b.c.a.B(that.a_4, this.a_4) &&
                    e.d.b.b.c.a.B(that.b, this.b) &&
                    e.d.b.b.c.a.B(that.c, this.c);
        }
    }
}
