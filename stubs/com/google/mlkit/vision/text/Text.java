/* Stand-in for ML Kit's Text: the recognised text as one string. */
package com.google.mlkit.vision.text;

public class Text {
    private final String a;

    public Text(String text) {
        this.a = text;
    }

    public String getText() {
        return a;
    }
}
