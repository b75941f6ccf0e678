/* Stand-in for ML Kit's minified translate model helper component; it has no work on this host. */
package e.d.g.b.b.e;

public abstract class c_2 {}
