/* Stand-in for ML Kit's minified model file checker component; on this host apertium keeps its own files. */
package e.d.g.a.d;

public final class n {}
