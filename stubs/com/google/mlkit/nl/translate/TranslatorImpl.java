/* Stand-in for ML Kit's TranslatorImpl: runs the project's e.d.g.b.b.r (model download), s (translation) and q (close) on TranslateJni. */
package com.google.mlkit.nl.translate;

import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.common.model.DownloadConditions;
import com.google.mlkit.nl.translate.internal.TranslateJni;

import e.d.g.a.d.g_2;
import e.d.g.b.b.c_2;
import e.d.g.b.b.d_2;
import e.d.g.b.b.e.a0;
import e.d.g.b.b.e.n;
import e.d.g.b.b.q;
import e.d.g.b.b.r;
import e.d.g.b.b.s;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Supplier;

public class TranslatorImpl implements c_2 {
    public final d_2 p;
    public final Supplier<a0> q;
    /** The translator's model; null once closed. */
    public final AtomicReference<TranslateJni> r;
    public final Executor t;
    public final CancellationTokenSource v = new CancellationTokenSource();

    TranslatorImpl(d_2 options, Supplier<a0> models, TranslateJni jni, Executor executor) {
        this.p = options;
        this.q = models;
        this.r = new AtomicReference<>(jni);
        this.t = executor;
    }

    /** Completes when the models of both languages are there; conditions hold nothing back here. */
    public Task<Void> downloadModelIfNeeded(DownloadConditions conditions) {
        Executor mlThread = g_2.a().a::post;
        return Tasks.forResult(null).continueWithTask(mlThread, new r(this, e.d.g.a.c.b_2.a()));
    }

    @Override
    public Task<String> u0(String text) {
        TranslateJni jni = r.get();
        if (jni == null) {
            return Tasks.forException(new e.d.g.a.a("Translator has been closed", 9, null));
        }
        return jni.a(t, new s(jni, text), v.getToken());
    }

    @Override
    public void close() {
        new q(this).run();
    }

    /** Builds translators; a component of the container. */
    public static class a {
        private final Supplier<a0> a;
        private final n b;
        private final e.d.g.a.d.d_2 c;

        /** The logger, model files, downloader and close guards have no work here. */
        public a(Supplier<a0> models, n jniFactory, e.d.g.b.b.e.s logger, e.d.g.b.b.e.e_2 modelFiles,
                e.d.g.a.d.d_2 executors, e.d.g.b.b.e.r downloader, e.d.g.a.d.b_2.a closeGuards) {
            this.a = models;
            this.b = jniFactory;
            this.c = executors;
        }

        public TranslatorImpl a(d_2 options) {
            return new TranslatorImpl(options, a, b.a(options), c.a(options.c));
        }
    }
}
