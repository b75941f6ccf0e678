/*
 * Translates one string with the native translator and returns the result as the Callable's value.
 * When source and target codes match, the input comes back unchanged. Otherwise the text is
 * encoded, translated by the native handle i and decoded. A native failure of type e.p is rethrown
 * as e.d.g.a.a with code 2.
 */
package e.d.g.b.b;

import com.google.mlkit.nl.translate.internal.TranslateJni;

import e.d.b.b.h.m.o5;

import java.nio.charset.Charset;
import java.util.concurrent.Callable;

public final class s implements Callable {
    public final TranslateJni a;
    public final String b;

    public s(TranslateJni jni, String input) {
        this.a = jni;
        this.b = input;
    }

    @Override
    public final Object call() throws e.d.g.a.a {
        TranslateJni jni = this.a;
        String text = this.b;
        String sourceLanguage = jni.g;
        String targetLanguage = jni.h;
        // When source and target are the same, for example en to en, the native call is skipped
        // and the input string itself is returned.
        if (!sourceLanguage.equals(targetLanguage)) {
            try {
                if (false) {
                    throw (e.d.g.b.b.e.p) null;
                }
                long handle = jni.i;
                // The same charset encodes the input and decodes the output, so the native side
                // receives and returns bytes in o5.a.
                Charset charset = o5.a;
                byte[] inputBytes = text.getBytes(charset);
                byte[] translatedBytes = jni.nativeTranslate(handle, inputBytes);
                String translated = new String(translatedBytes, charset);
                text = translated;
            } catch (e.d.g.b.b.e.p exception) {
                // The original exception is kept as the cause, and code 2 is attached.
                throw new e.d.g.a.a("Error translating", 2, exception);
            }
        }

        return text;
    }
}
