/*
 * Type with no members; a's constructor accepts one as its third argument.
 */
package e.d.g.b.a;

public final class e_2 {}
