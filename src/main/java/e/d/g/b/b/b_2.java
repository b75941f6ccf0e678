/*
 * Key that identifies a translation model by language code, with the kind fixed to TRANSLATE. a()
 * returns the code as normalized by e.b_2.b, and b() returns that code behind a fixed prefix.
 * equals and hashCode combine the superclass's comparison with the code, so two keys match only
 * when both parts agree.
 */
package e.d.g.b.b;

import androidx.annotation.RecentlyNonNull;

public class b_2 extends e.d.g.a.c.c_2 {
    public final String e_4;

    public b_2(String languageCode) {
        // Both enum arguments are TRANSLATE, so keys of this class differ only by language code
        // and by what the superclass compares.
        super(null, e.d.g.a.d.p.a.TRANSLATE, e.d.g.a.d.m.TRANSLATE);
        this.e_4 = languageCode;
    }

    @Override
    @RecentlyNonNull
    public final String a() {
        return e.d.g.b.b.e.b_2.b(this.e_4);
    }

    @Override
    @RecentlyNonNull
    public final String b() {
        String languageCode = e.d.g.b.b.e.b_2.b(this.e_4);
        // Builds the model id with c(); for example, a normalized code "de" yields
        // "COM.GOOGLE.BASE_TRANSLATE:de".
        return c(languageCode);
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (!(object instanceof b_2)) {
            return false;
        } else if (!super.equals(object)) {
            return false;
        } else {
            b_2 other = (b_2) object;
            return java.util.Objects.equals(this.e_4, other.e_4);
        }
    }

    @Override
    public int hashCode() {
        int superHash = super.hashCode() * 31;
        String languageCode = this.e_4;
        // Requires a non-null language code, while equals uses Objects.equals and tolerates null.
        int languageHash = languageCode.hashCode();
        return languageHash + superHash;
    }

    @RecentlyNonNull
    public static String c(@RecentlyNonNull String languageCode) {
        String prefix = "COM.GOOGLE.BASE_TRANSLATE:";
        String value = String.valueOf(languageCode);
        // Empty input yields only the prefix. String.valueOf turns null into "null", so c(null)
        // returns the prefix followed by "null".
        if (value.length() != 0) {
            return prefix.concat(value);
        } else {
            String copy = new String(prefix);
            return copy;
        }
    }
}
