/* Stand-in for ML Kit's LanguageIdentificationJni (native model): hands the identifying on to com.optimaize.languagedetector. */
package com.google.mlkit.nl.languageid.internal;

import android.content.Context;
import android.os.SystemClock;

import com.google.mlkit.nl.languageid.IdentifiedLanguage;
import com.optimaize.langdetect.DetectedLanguage;
import com.optimaize.langdetect.LanguageDetector;
import com.optimaize.langdetect.LanguageDetectorBuilder;
import com.optimaize.langdetect.ngram.NgramExtractors;
import com.optimaize.langdetect.profiles.LanguageProfileReader;
import com.optimaize.langdetect.text.CommonTextObjectFactories;

import e.d.b.b.h.l.x0;
import e.d.g.a.d.l;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class LanguageIdentificationJni extends l {
    private final x0 a;
    private LanguageDetector b;
    /** Nonzero while the model is loaded. */
    public long g;

    public LanguageIdentificationJni(Context context, x0 logger) {
        this.a = logger;
    }

    @Override
    protected void c() throws e.d.g.a.a {
        long startTimeMs = SystemClock.elapsedRealtime();
        try {
            b = LanguageDetectorBuilder.create(NgramExtractors.standard())
                    .withProfiles(new LanguageProfileReader().readAllBuiltIn()).build();
        } catch (IOException | RuntimeException exception) {
            a.b(new e.d.g.b.a.b.a(startTimeMs));
            throw new e.d.g.a.a("Couldn't load the language detector", 14, exception);
        }
        g = 1;
    }

    @Override
    protected void d() {
        b = null;
        g = 0;
    }

    /** The languages of UTF-8 text with at least the threshold's confidence, best first; "und" when none. */
    public IdentifiedLanguage[] nativeIdentifyPossibleLanguages(long handle, byte[] text, float threshold) {
        // The handle is ignored; the detector that c() loaded does the work.
        String plain = new String(text, StandardCharsets.UTF_8);
        List<IdentifiedLanguage> languages = new ArrayList<>();
        for (DetectedLanguage language : b.getProbabilities(CommonTextObjectFactories.forDetectingOnLargeText().forText(plain))) {
            if (language.getProbability() >= threshold) {
                languages.add(new IdentifiedLanguage(language.getLocale().getLanguage(), (float) language.getProbability()));
            }
        }
        if (languages.isEmpty()) {
            languages.add(new IdentifiedLanguage("und", 1f));
        }
        return languages.toArray(new IdentifiedLanguage[0]);
    }
}
