/* Stand-in for Firebase components' minified ComponentFactory, as ML Kit's factories implement it. */
package e.d.d.q;

public interface r {

    Object a(p container);
}
