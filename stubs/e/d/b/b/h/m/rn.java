/* Stand-in for ML Kit's minified translate event logger; this host logs no translate events. */
package e.d.b.b.h.m;

public final class rn {}
