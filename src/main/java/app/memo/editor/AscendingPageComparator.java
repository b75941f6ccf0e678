/*
 * Orders MemoData items by title, smallest first, using Kotlin's compareValues, which puts a null
 * title before any other.
 */
package app.memo.editor;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class AscendingPageComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T t, T t2) {
        return ComparisonsKt.compareValues(((MemoData) t).title, ((MemoData) t2).title);
    }
}
