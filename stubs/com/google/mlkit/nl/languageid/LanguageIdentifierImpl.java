/* Stand-in for ML Kit's LanguageIdentifierImpl: runs the project's e.d.g.b.a.f_2 on LanguageIdentificationJni through the executor e.d.g.b.a.b.b_2, and logs g_2 events. */
package com.google.mlkit.nl.languageid;

import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.Task;
import com.google.mlkit.nl.languageid.internal.LanguageIdentificationJni;

import e.d.b.b.h.l.f_2;
import e.d.b.b.h.l.o7;
import e.d.b.b.h.l.x0;
import e.d.g.b.a.b.b_2;
import e.d.g.b.a.g_2;

import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

public class LanguageIdentifierImpl implements LanguageIdentifier {
    public final e.d.g.b.a.a p;
    private final x0 q;
    private final LanguageIdentificationJni r;
    private final Executor s;
    private final CancellationTokenSource t = new CancellationTokenSource();

    LanguageIdentifierImpl(e.d.g.b.a.a options, x0 logger, LanguageIdentificationJni jni, Executor executor) {
        this.p = options;
        this.q = logger;
        this.r = jni;
        this.s = executor;
    }

    /** Runs on the calling thread only while the model is loaded and the call has not returned; else on the executor. */
    @Override
    @SuppressWarnings("unchecked")
    public Task<List<IdentifiedLanguage>> identifyLanguage(String text) {
        AtomicReference<Thread> caller = new AtomicReference<>(Thread.currentThread());
        Task task = r.a(new b_2(r, caller, s), new e.d.g.b.a.f_2(this, r, text, true), t.getToken());
        caller.set(null);
        return task;
    }

    /** Logs a call. */
    public final void a(long startTimeMs, boolean enableLogging, o7.d_2 result, o7.c_2 extraInfo, f_2 error) {
        q.b(new g_2(this, startTimeMs, enableLogging, error, result, extraInfo));
    }

    /** Builds identifiers; a component of the container. */
    public static class a {
        private final x0 a;
        private final LanguageIdentificationJni b;
        private final e.d.g.a.d.d_2 c;

        public a(x0 logger, LanguageIdentificationJni jni, e.d.g.a.d.d_2 executors) {
            this.a = logger;
            this.b = jni;
            this.c = executors;
        }

        public LanguageIdentifierImpl a(e.d.g.b.a.a options) {
            return new LanguageIdentifierImpl(options, a, b, c.a(options.b));
        }
    }
}
