/*
 * Identifies the likely languages of a text on whatever thread runs call(). It trims the input and
 * calls the native identifier with a confidence threshold. Each returned language and its
 * confidence are copied into an o7.d_2 message, which goes with the start time to the identifier's
 * a() for logging. If a RuntimeException is thrown, a() is called with an empty result and
 * UNKNOWN_ERROR, and the exception is rethrown. The caller receives the native list, not the log
 * message.
 */
package e.d.g.b.a;

import android.os.SystemClock;

import com.google.mlkit.nl.languageid.IdentifiedLanguage;
import com.google.mlkit.nl.languageid.LanguageIdentifierImpl;
import com.google.mlkit.nl.languageid.internal.LanguageIdentificationJni;

import e.d.b.b.h.l.h2;
import e.d.b.b.h.l.o7;
import e.d.b.b.h.l.q;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

public final class f_2 implements Callable {
    public final LanguageIdentifierImpl a_4;
    public final LanguageIdentificationJni b;
    public final String c;
    public final boolean d;

    public f_2(LanguageIdentifierImpl identifier, LanguageIdentificationJni jni, String text, boolean enableLogging) {
        this.a_4 = identifier;
        this.b = jni;
        this.c = text;
        this.d = enableLogging;
    }

    @Override
    public final Object call() {
        LanguageIdentifierImpl identifier = this.a_4;
        LanguageIdentificationJni jni = this.b;
        String text = this.c;
        final boolean enableLogging = this.d;
        // The threshold comes from the identifier's options; null selects the default applied
        // below.
        final Float confidenceThreshold = identifier.p.a_4;
        // Taken before any work, so the same start time goes to both the success and the failure
        // log calls.
        final long startTime = SystemClock.elapsedRealtime();

        try {
            // Only the first 200 chars are sent. A 500-char text sends indices 0 to 199; a 50-char
            // text is sent whole.
            String truncatedText = text.substring(0, Math.min(text.length(), 200));
            // With no configured threshold, the native call uses 0.01.
            float threshold = confidenceThreshold != null ? confidenceThreshold.floatValue() : 0.01F;
            // The native handle g must be nonzero; this check runs before the handle is used
            // below.
            e.d.b.b.c.a.j(jni.g != 0L);
            // The text is passed as bytes in charset q.a. Arrays.asList wraps the returned array,
            // so the list handed back is fixed-size.
            List languages = Arrays.asList(jni.nativeIdentifyPossibleLanguages(jni.g, truncatedText.getBytes(q.a), threshold));
            h2.b_2 resultBuilder = o7.d_2.p();

            // Each identified language becomes one o7.b_2 entry holding its tag and confidence,
            // appended in the order the native call returned them.
            for (IdentifiedLanguage language : (List<IdentifiedLanguage>) languages) {
                h2.b_2 languageBuilder = o7.b_2.p();
                String languageTag = language.a;
                if (languageBuilder.r) {
                    languageBuilder.g();
                    languageBuilder.r = false;
                }
                o7.b_2.r((o7.b_2) languageBuilder.q, languageTag);
                float confidence = language.b;
                if (languageBuilder.r) {
                    languageBuilder.g();
                    languageBuilder.r = false;
                }
                o7.b_2.q((o7.b_2) languageBuilder.q, confidence);
                if (resultBuilder.r) {
                    resultBuilder.g();
                    resultBuilder.r = false;
                }
                o7.d_2.q((o7.d_2) resultBuilder.q, (o7.b_2) (h2) languageBuilder.k());
            }

            identifier.a(startTime, enableLogging, (o7.d_2) (h2) resultBuilder.k(), null, e.d.b.b.h.l.f_2.NO_ERROR);
            return languages;
        } catch (RuntimeException exception) {
            // The failure path logs an empty result with UNKNOWN_ERROR, then rethrows so the
            // caller still sees the failure.
            identifier.a(startTime, enableLogging, o7.d_2.r(), null, e.d.b.b.h.l.f_2.UNKNOWN_ERROR);
            throw exception;
        }
    }
}
