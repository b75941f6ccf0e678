/* Stand-in for ML Kit's minified shared translate component that the model helpers are built from; it has no work on this host. */
package e.d.b.b.h.m;

public final class op {}
