/* Stand-in for ML Kit's minified error code of a logged call. */
package e.d.b.b.h.l;

public enum f_2 {
    NO_ERROR,
    UNKNOWN_ERROR
}
