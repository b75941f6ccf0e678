/*
 * Shuts down a translator's native side. It cancels the translator's token source, takes the
 * native wrapper out of its shared reference, and calls e() on it with the translator's executor.
 */
package e.d.g.b.b;

import com.google.mlkit.nl.translate.TranslatorImpl;
import com.google.mlkit.nl.translate.internal.TranslateJni;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

public final class q implements Runnable {
    public final TranslatorImpl p;

    public q(TranslatorImpl translator) {
        this.p = translator;
    }

    @Override
    public final void run() {
        TranslatorImpl translator = this.p;
        com.google.android.gms.tasks.CancellationTokenSource cancellationSource = translator.v;
        AtomicReference<TranslateJni> jniRef = translator.r;
        Executor executor = translator.t;
        // Cancels tasks tied to the token before the native wrapper is released.
        cancellationSource.cancel();
        // getAndSet(null) hands the wrapper to exactly one run; any later run gets null and passes
        // false to the check below.
        e.d.g.a.d.l jni = (TranslateJni) jniRef.getAndSet(null);
        boolean hasJni = jni != null;
        e.d.b.b.c.a.j(hasJni);
        jni.e(executor);
    }
}
