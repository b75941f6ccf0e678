/* Stand-in for ML Kit's TranslatorOptions: the public name of the internals' options class e.d.g.b.b.d_2, with its builder. */
package com.google.mlkit.nl.translate;

import e.d.g.b.b.d_2;

public class TranslatorOptions extends d_2 {

    private TranslatorOptions(String sourceLanguage, String targetLanguage) {
        super(sourceLanguage, targetLanguage, null);
    }

    public static class Builder {
        private String sourceLanguage;
        private String targetLanguage;

        public Builder setSourceLanguage(String language) {
            this.sourceLanguage = language;
            return this;
        }

        public Builder setTargetLanguage(String language) {
            this.targetLanguage = language;
            return this;
        }

        public TranslatorOptions build() {
            return new TranslatorOptions(sourceLanguage, targetLanguage);
        }
    }
}
