/* Stand-in for ML Kit's LanguageIdentification: builds an identifier through the component container in stubs/ (e.d.d.q.p). */
package com.google.mlkit.nl.languageid;

import e.d.d.q.p;

public final class LanguageIdentification {

    public static LanguageIdentifier getClient() {
        return p.b().a(LanguageIdentifierImpl.a.class).a(e.d.g.b.a.a.c);
    }
}
