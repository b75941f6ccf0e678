/* Stand-in for ML Kit's minified language-identification log message: options, call record, result. */
package e.d.b.b.h.l;

import java.util.ArrayList;
import java.util.List;

public final class o7 extends h2 {
    private static final o7 DEFAULT = new o7();
    public c7 a;
    public z6 b;
    public d_2 c;
    public c_2 d;

    public static a p() {
        return new a();
    }

    public static void r(o7 message, c7 options) {
        message.a = options;
    }

    public static void s(o7 message, c_2 extraInfo) {
        message.d = extraInfo;
    }

    public static void t(o7 message, d_2 result) {
        message.c = result;
    }

    public static final class a extends h2.b_2<o7> {
        a() {
            super(DEFAULT);
        }

        /** Sets the call record from its builder. */
        public final void l(z6.a record) {
            if (r) {
                g();
                r = false;
            }
            q.b = record.k();
        }
    }

    /** One identified language: tag and confidence. */
    public static final class b_2 extends h2 {
        private static final o7.b_2 DEFAULT = new o7.b_2();
        public String a;
        public float b;

        public static h2.b_2<o7.b_2> p() {
            return new h2.b_2<>(DEFAULT);
        }

        public static void q(o7.b_2 message, float confidence) {
            message.b = confidence;
        }

        public static void r(o7.b_2 message, String languageTag) {
            message.a = languageTag;
        }
    }

    /** Extra information about a call; nothing here fills it. */
    public static final class c_2 extends h2 {}

    /** The identified languages of a call. */
    public static final class d_2 extends h2 {
        private static final d_2 DEFAULT = new d_2();
        public List<o7.b_2> a = new ArrayList<>();

        public static h2.b_2<d_2> p() {
            return new h2.b_2<>(DEFAULT);
        }

        public static d_2 r() {
            return DEFAULT;
        }

        /** Appends a language; the list is copied, since a copied message still shares it. */
        public static void q(d_2 message, o7.b_2 language) {
            message.a = new ArrayList<>(message.a);
            message.a.add(language);
        }
    }
}
