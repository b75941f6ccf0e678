/* Stand-in for ML Kit's minified event logger: it builds each event from its supplier when logged; this host sends events nowhere. */
package e.d.b.b.h.l;

public class x0 {

    public void b(a event) {
        event.zza().k();
    }

    /** Supplies an event, built only when the logger asks. */
    public interface a {
        x6.a zza();
    }
}
