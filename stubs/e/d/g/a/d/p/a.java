/* Stand-in for ML Kit's minified kind of downloadable model. */
package e.d.g.a.d.p;

public enum a {
    TRANSLATE
}
