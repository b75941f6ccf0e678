package app.memo.editor;

import app.common.util.CollectionUtils;

import java.util.Comparator;

/**
 * Sorts notes by title, ascending.
 */
public final class AscendingPageComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T t, T t2) {
        return CollectionUtils.compareValues(((MemoData) t).title, ((MemoData) t2).title);
    }
}
