/*
 * Component factory that takes an x0, a LanguageIdentificationJni and a d_2 from the container and
 * passes them into a new LanguageIdentifierImpl.a. The static a is the shared factory instance.
 */
package e.d.g.b.a;

import com.google.mlkit.nl.languageid.LanguageIdentifierImpl;
import com.google.mlkit.nl.languageid.internal.LanguageIdentificationJni;

import e.d.b.b.h.l.x0;
import e.d.d.q.p;
import e.d.d.q.r;

public final class c_2 implements r {
  public static final r a = new c_2();

  @Override
  public final Object a(p container) {
    return new LanguageIdentifierImpl.a(
        container.a(x0.class), container.a(LanguageIdentificationJni.class), container.a(e.d.g.a.d.d_2.class));
  }
}
