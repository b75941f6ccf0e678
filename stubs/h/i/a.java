/* Stand-in for Kotlin's minified kotlin.io.FilesKt that the app's Java calls; it hands on to the served readText (a null charset is the default, UTF-8). */
package h.i;

import java.io.File;
import java.nio.charset.Charset;

import kotlin.io.FilesKt;
import kotlin.text.Charsets;

public final class a {
    /** readText(charset) */
    public static String b(File file, Charset charset, int mask) {
        return FilesKt.readText(file, charset == null ? Charsets.UTF_8 : charset);
    }
}
