/* Stand-in for ML Kit's TextRecognition: builds a recognizer that hands the work on to Debian's tesseract. */
package com.google.mlkit.vision.text;

import com.google.mlkit.vision.text.internal.TextRecognizerImpl;
import com.google.mlkit.vision.text.latin.TextRecognizerOptions;

public final class TextRecognition {

    public static TextRecognizerImpl getClient(TextRecognizerOptions options) {
        return new TextRecognizerImpl(options);
    }
}
