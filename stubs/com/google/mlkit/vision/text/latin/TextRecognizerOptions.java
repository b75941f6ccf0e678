/* Stand-in for ML Kit's TextRecognizerOptions: the Latin-script recognizer is tesseract's English data. */
package com.google.mlkit.vision.text.latin;

public class TextRecognizerOptions {
    public static final TextRecognizerOptions DEFAULT_OPTIONS = new TextRecognizerOptions("eng");
    /** Tesseract's language. */
    public final String a;

    private TextRecognizerOptions(String language) {
        this.a = language;
    }
}
