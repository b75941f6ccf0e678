/*
 * Supplies a log event that records only a timestamp and an UNKNOWN_ERROR status. The timestamp is
 * fixed at construction, and each zza() call builds a new event from it.
 */
package e.d.g.b.a.b;

import e.d.b.b.h.l.f_2;
import e.d.b.b.h.l.o7;
import e.d.b.b.h.l.x0;
import e.d.b.b.h.l.x6;
import e.d.b.b.h.l.z6;

public final class a implements x0.a {
    public final long a;

    public a(long timestampMs) {
        this.a = timestampMs;
    }

    @Override
    public final x6.a zza() {
        long timestampMs = this.a;
        x6.a event = x6.v();
        o7.a logBuilder = o7.p();
        z6.a eventBuilder = z6.p();
        if (eventBuilder.r) {
            eventBuilder.g();
            eventBuilder.r = false;
        }
        z6.q(eventBuilder.q, timestampMs);
        // The error code is fixed, so every event from this class reports UNKNOWN_ERROR.
        f_2 error = f_2.UNKNOWN_ERROR;
        if (eventBuilder.r) {
            eventBuilder.g();
            eventBuilder.r = false;
        }
        z6.r(eventBuilder.q, error);
        // The z6 builder goes into the o7 builder, which then goes into the x6 event, so timestamp
        // and error sit two levels deep.
        logBuilder.l(eventBuilder);
        event.l(logBuilder);
        return event;
    }
}
