/*
 * Component factory that builds a LanguageIdentificationJni from the container's Context and x0.
 * The static a holds the shared factory instance.
 */
package e.d.g.b.a;

import android.content.Context;

import com.google.mlkit.nl.languageid.internal.LanguageIdentificationJni;

import e.d.b.b.h.l.x0;
import e.d.d.q.p;
import e.d.d.q.r;

public final class d_2 implements r {
  public static final r a = new d_2();

  @Override
  public final Object a(p container) {
    return new LanguageIdentificationJni(container.a(Context.class), container.a(x0.class));
  }
}
