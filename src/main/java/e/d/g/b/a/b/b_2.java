/*
 * Executor that runs a command directly on the caller's thread in one case and hands it to a
 * delegate executor otherwise.
 */
package e.d.g.b.a.b;

import com.google.mlkit.nl.languageid.internal.LanguageIdentificationJni;

import e.d.g.a.d.l;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

public final class b_2 implements Executor {
    public final LanguageIdentificationJni p;
    public final AtomicReference q;
    public final Executor r;

    public b_2(LanguageIdentificationJni jni, AtomicReference threadRef, Executor delegate) {
        this.p = jni;
        this.q = threadRef;
        this.r = delegate;
    }

    @Override
    public final void execute(Runnable command) {
        l jni = this.p;
        AtomicReference threadRef = this.q;
        Executor delegate = this.r;
        Thread currentThread = Thread.currentThread();
        // Runs inline only on the thread stored in the reference and only while b() on the native
        // wrapper returns true. On any other thread, or with an empty reference (equals(null) is
        // false), the command goes to the delegate.
        if (currentThread.equals(threadRef.get()) && jni.b()) {
            command.run();
        } else {
            delegate.execute(command);
        }

    }
}
