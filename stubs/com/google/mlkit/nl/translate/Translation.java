/* Stand-in for ML Kit's Translation: builds a translator through the component container in stubs/ (e.d.d.q.p). */
package com.google.mlkit.nl.translate;

import e.d.d.q.p;
import e.d.g.b.b.d_2;

public final class Translation {

    public static TranslatorImpl getClient(d_2 options) {
        return p.b().a(TranslatorImpl.a.class).a(options);
    }
}
