/* Stand-in for ML Kit's IdentifiedLanguage: a language tag and its confidence. */
package com.google.mlkit.nl.languageid;

public final class IdentifiedLanguage {
    public final String a;
    public final float b;

    public IdentifiedLanguage(String languageTag, float confidence) {
        this.a = languageTag;
        this.b = confidence;
    }

    public String getLanguageTag() {
        return a;
    }
}
