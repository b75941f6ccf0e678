/*
 * Translator contract: u0 translates a string asynchronously and returns a Task. close() is also
 * bound to the lifecycle's ON_DESTROY event, so an observing lifecycle owner closes it.
 */
package e.d.g.b.b;

import androidx.annotation.RecentlyNonNull;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import java.io.Closeable;

public interface c_2 extends Closeable, LifecycleObserver {
    @Override // java.io.Closeable, java.lang.AutoCloseable
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void close();

    com.google.android.gms.tasks.Task<String> u0(@RecentlyNonNull String textToTranslate);
}
