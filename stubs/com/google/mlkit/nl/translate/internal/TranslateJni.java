/* Stand-in for ML Kit's TranslateJni (native translation): hands the text on to Debian's apertium, through English as ML Kit's models go. */
package com.google.mlkit.nl.translate.internal;

import e.d.g.a.d.l;
import e.d.g.a.d.p.c_2;
import e.d.g.b.b.e.p;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class TranslateJni extends l {
    private final c_2 a;
    /** Source and target language. */
    public final String g;
    public final String h;
    /** Nonzero while the pairs are loaded. */
    public long i;

    public TranslateJni(c_2 files, String sourceLanguage, String targetLanguage) {
        this.a = files;
        this.g = sourceLanguage;
        this.h = targetLanguage;
    }

    @Override
    protected void c() throws e.d.g.a.a {
        try {
            if (!a.a(g) || !a.a(h)) {
                throw new e.d.g.a.a("No apertium pair for " + g + "-" + h + " is installed", 5, null);
            }
        } catch (IOException exception) {
            throw new e.d.g.a.a("apertium is not there", 14, exception);
        }
        i = 1;
    }

    @Override
    protected void d() {
        i = 0;
    }

    /** Translates UTF-8 text from source to target. */
    public byte[] nativeTranslate(long handle, byte[] text) throws p {
        String translated = new String(text, StandardCharsets.UTF_8);
        try {
            if (!g.equals("en")) {
                translated = apertium(c_2.c(g) + "-eng", translated);
            }
            if (!h.equals("en")) {
                translated = apertium("eng-" + c_2.c(h), translated);
            }
        } catch (IOException exception) {
            throw new p("apertium failed", exception);
        }
        return translated.getBytes(StandardCharsets.UTF_8);
    }

    private static String apertium(String direction, String text) throws IOException {
        File input = File.createTempFile("translate", ".txt");
        try {
            Files.write(input.toPath(), text.getBytes(StandardCharsets.UTF_8));
            return c_2.b("apertium", "-u", direction, input.getPath());
        } finally {
            input.delete();
        }
    }
}
