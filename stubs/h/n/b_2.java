/* Stand-in for Kotlin's minified kotlin.sequences.Sequence of regex matches that the app's Java walks. */
package h.n;

import kotlin.sequences.Sequence;
import kotlin.text.MatchResult;

public final class b_2 {
    public final Sequence<MatchResult> matches;

    public b_2(Sequence<MatchResult> matches) {
        this.matches = matches;
    }
}
