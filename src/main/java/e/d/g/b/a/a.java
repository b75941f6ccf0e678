/*
 * Holds an optional confidence threshold and executor for language identification and turns them
 * into a c7 options message. The fields are final and initialized to null, and the constructor
 * does not assign them, so every instance, including c, has both unset. a() reads only a_4. equals
 * and hashCode also compare only a_4.
 */
package e.d.g.b.a;

import e.d.b.b.h.l.c7;
import e.d.b.b.h.l.h2;

import java.util.Arrays;
import java.util.concurrent.Executor;

/**
 * The class to configure the behavior of a LanguageIdentifier.
 */
public class a {
  /**
   * Shared default instance with no threshold and no executor.
   */
  public static final a c = new a(null, null, null);
  public final Float a_4 = null;
  public final Executor b = null;

  // The arguments are not stored; both fields always stay null.
  public a(Float confidenceThreshold, Executor executor, e_2 marker) {}

  /**
   * Returns c7.r() when no threshold is set; otherwise it writes the threshold into a fresh
   * builder and builds it.
   */
  public final c7 a() {
    if (a_4 == null) {
      return c7.r();
    }
    h2.b_2 builder = c7.p();
    float threshold = a_4;
    // The builder's r flag is checked and cleared through g() before each write to builder.q;
    // every setter call in these files uses the same guard.
    if (builder.r) {
      builder.g();
      builder.r = false;
    }
    c7.q((c7) builder.q, threshold);
    return (c7) (h2) builder.k();
  }

  @Override
  public int hashCode() {
    // Hashes only a_4, matching equals below, so two instances with the same threshold but
    // different executors are equal and hash alike.
    return Arrays.hashCode(new Object[] {a_4});
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (!(object instanceof a)) {
      return false;
    }
    final a other = (a) object;
    return e.d.b.b.c.a.B(other.a_4, this.a_4);
  }
}
