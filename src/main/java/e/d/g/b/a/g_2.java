/*
 * Builds the complete log event for one language identification call. At construction it captures
 * the identifier, the start time, the logging flag, the error code and two optional result
 * messages. When zza() runs, it builds an o7 log from the identifier's current options and a z6
 * event holding start time, flag and error. It then adds either result message when present and
 * wraps everything in an x6 event. f_2 reports both its success and failure outcomes through the
 * identifier's a(), which takes the same kinds of arguments.
 */
package e.d.g.b.a;

import com.google.mlkit.nl.languageid.LanguageIdentifierImpl;

import e.d.b.b.h.l.c7;
import e.d.b.b.h.l.o7;
import e.d.b.b.h.l.x0;
import e.d.b.b.h.l.x6;
import e.d.b.b.h.l.z6;

public final class g_2 implements x0.a {
    public final LanguageIdentifierImpl a;
    public final long b;
    public final boolean c;
    public final e.d.b.b.h.l.f_2 d;
    public final o7.d_2 e_4;
    public final o7.c_2 f;

    public g_2(LanguageIdentifierImpl identifier, long startTimeMs, boolean enableLogging, e.d.b.b.h.l.f_2 error, o7.d_2 languageResult, o7.c_2 extraInfo) {
        this.a = identifier;
        this.b = startTimeMs;
        this.c = enableLogging;
        this.d = error;
        this.e_4 = languageResult;
        this.f = extraInfo;
    }

    @Override
    public final x6.a zza() {
        LanguageIdentifierImpl identifier = this.a;
        long startTimeMs = this.b;
        boolean enableLogging = this.c;
        e.d.b.b.h.l.f_2 error = this.d;
        o7.d_2 languageResult = this.e_4;
        o7.c_2 extraInfo = this.f;
        o7.a logBuilder = o7.p();
        // Options are read from the identifier when zza() runs, not when this object is built.
        c7 options = identifier.p.a();
        if (logBuilder.r) {
            logBuilder.g();
            logBuilder.r = false;
        }
        o7.r(logBuilder.q, options);
        z6.a eventBuilder = z6.p();
        if (eventBuilder.r) {
            eventBuilder.g();
            eventBuilder.r = false;
        }
        z6.q(eventBuilder.q, startTimeMs);
        if (eventBuilder.r) {
            eventBuilder.g();
            eventBuilder.r = false;
        }
        z6.s(eventBuilder.q, enableLogging);
        if (eventBuilder.r) {
            eventBuilder.g();
            eventBuilder.r = false;
        }
        z6.r(eventBuilder.q, error);
        // Attached only after all three event fields are set.
        logBuilder.l(eventBuilder);
        // Either result message may be null; each is attached only when present. The failure path
        // in f_2 passes null for the extra info.
        if (languageResult != null) {
            if (logBuilder.r) {
                logBuilder.g();
                logBuilder.r = false;
            }
            o7.t(logBuilder.q, languageResult);
        }
        if (extraInfo != null) {
            if (logBuilder.r) {
                logBuilder.g();
                logBuilder.r = false;
            }
            o7.s(logBuilder.q, extraInfo);
        }
        x6.a event = x6.v();
        if (event.r) {
            event.g();
            event.r = false;
        }
        // x6.r is applied to the event before the log builder is attached.
        x6.r((x6) event.q);
        event.l(logBuilder);
        return event;
    }
}
