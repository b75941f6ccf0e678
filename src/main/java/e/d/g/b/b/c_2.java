package e.d.g.b.b;

import androidx.annotation.RecentlyNonNull;

import d.s.e_2;

import java.io.Closeable;

public interface c_2 extends Closeable, d.s.i_2 {
    @Override // java.io.Closeable, java.lang.AutoCloseable
    @d.s.s(e_2.a.ON_DESTROY)
    void close();

    /**
     * Completes asynchronously with the translated text.
     */
    e.d.b.b.m.i_2<String> u0(@RecentlyNonNull String textToTranslate);
}
