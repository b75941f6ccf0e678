/* Stand-in for ML Kit's component container (Firebase components' ComponentContainer, minified): registers the project's factories and builds each component once, on first request. */
package e.d.d.q;

import android.app.ActivityThread;
import android.content.Context;

import com.google.mlkit.nl.languageid.LanguageIdentifierImpl;
import com.google.mlkit.nl.languageid.internal.LanguageIdentificationJni;
import com.google.mlkit.nl.translate.TranslatorImpl;

import e.d.b.b.h.l.x0;
import e.d.b.b.h.m.op;
import e.d.b.b.h.m.rn;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

public final class p {
    private static p c;
    private final Map<Class<?>, r> a = new HashMap<>();
    private final Map<Class<?>, Object> b = new HashMap<>();

    private p(Context context) {
        a.put(Context.class, container -> context);
        a.put(x0.class, container -> new x0());
        a.put(rn.class, container -> new rn());
        a.put(op.class, container -> new op());
        a.put(e.d.g.a.d.d_2.class, container -> new e.d.g.a.d.d_2());
        a.put(e.d.g.a.d.i_2.class, container -> new e.d.g.a.d.i_2());
        a.put(e.d.g.a.d.n.class, container -> new e.d.g.a.d.n());
        a.put(e.d.g.a.d.b_2.a.class, container -> new e.d.g.a.d.b_2.a());
        a.put(e.d.g.a.d.p.c_2.class, container -> new e.d.g.a.d.p.c_2());
        a.put(e.d.g.a.c.b_2.class, container -> new e.d.g.a.c.b_2(container.a(e.d.g.a.c.d_2.a.class)));
        // Language identification.
        a.put(LanguageIdentifierImpl.a.class, e.d.g.b.a.c_2.a);
        a.put(LanguageIdentificationJni.class, e.d.g.b.a.d_2.a);
        // Translation.
        a.put(e.d.g.b.b.e.g_2.class, e.d.g.b.b.f_2.a);
        a.put(e.d.g.b.b.e.a0.class, e.d.g.b.b.g_2.a);
        a.put(e.d.g.a.c.d_2.a.class, e.d.g.b.b.h_2.a);
        a.put(e.d.g.b.b.e.r.class, e.d.g.b.b.i_2.a);
        a.put(e.d.g.b.b.e.n.class, e.d.g.b.b.j_2.a);
        a.put(TranslatorImpl.a.class, e.d.g.b.b.k.a);
        a.put(e.d.g.b.b.e.s.class, e.d.g.b.b.l.a);
        a.put(e.d.g.b.b.e.c_2.class, e.d.g.b.b.m.a);
        a.put(e.d.g.b.b.e.e_2.class, e.d.g.b.b.n.a);
        a.put(e.d.g.b.b.e.z.class, e.d.g.b.b.o.a);
        a.put(e.d.g.b.b.e.l.class, e.d.g.b.b.p.a);
    }

    /** The process's container; ML Kit starts it with the application, which this one takes from the running process. */
    public static synchronized p b() {
        if (c == null) {
            c = new p(ActivityThread.currentApplication());
        }
        return c;
    }

    /** The component of that type. */
    public synchronized <T> T a(Class<T> type) {
        Object component = b.get(type);
        if (component == null) {
            component = a.get(type).a(this);
            b.put(type, component);
        }
        return type.cast(component);
    }

    /** The component of that type, built when first asked for. */
    public <T> Supplier<T> c(Class<T> type) {
        return () -> a(type);
    }
}
