/* Stand-in for ML Kit's minified kind of base model. */
package e.d.g.a.d;

public enum m {
    TRANSLATE
}
