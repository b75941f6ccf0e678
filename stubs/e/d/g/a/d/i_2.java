/* Stand-in for ML Kit's minified model download manager component; on this host models are installed, not downloaded. */
package e.d.g.a.d;

public final class i_2 {}
