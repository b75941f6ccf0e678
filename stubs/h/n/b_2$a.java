/* Stand-in for the minified iterator over a b_2 sequence that the app's Java walks; each match comes back as an h.o.c_2. */
package h.n;

import java.util.Iterator;

import h.o.c_2;
import kotlin.text.MatchResult;

public final class b_2$a implements Iterator<c_2> {
    private final Iterator<MatchResult> iterator;

    public b_2$a(b_2 sequence) {
        iterator = sequence.matches.iterator();
    }

    @Override
    public boolean hasNext() {
        return iterator.hasNext();
    }

    @Override
    public c_2 next() {
        return new c_2(iterator.next());
    }
}
