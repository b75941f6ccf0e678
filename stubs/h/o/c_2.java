/* Stand-in for Kotlin's minified kotlin.text.MatchResult that the app's Java reads; it hands on to the served MatchResult. */
package h.o;

import kotlin.text.MatchResult;

public final class c_2 {
    public final MatchResult result;

    public c_2(MatchResult result) {
        this.result = result;
    }

    /** range, with p its first index and q its last (inclusive). */
    public Range a() {
        return new Range(result.getRange().getFirst(), result.getRange().getLast());
    }

    public String getValue() {
        return result.getValue();
    }

    public static final class Range {
        public final int p;
        public final int q;

        Range(int first, int last) {
            p = first;
            q = last;
        }
    }
}
