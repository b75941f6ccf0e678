/*
 * On a long press on a memo row, shows a confirmation dialog headed by the memo's title, with
 * DeleteFileAction as the action to run on confirmation.
 */
package app.memo.editor;

import android.view.View;

import com.belravel.quickmemo2.R;

import kotlin.jvm.internal.Intrinsics;

public final class DeleteLongClickListener implements View.OnLongClickListener {
    public final MemoAdapter host;
    public final String title;
    public final int position;

    public DeleteLongClickListener(MemoAdapter memoAdapter, String str, int i) {
        this.host = memoAdapter;
        this.title = str;
        this.position = i;
    }

    @Override
    public final boolean onLongClick(View view) {
        MemoAdapter adapter = this.host;
        String title = this.title;
        int position = this.position;
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(title, "$title");
        String string = adapter.context.getString(R.string.message_delete);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.message_delete)");
        // Deletion is left to DeleteFileAction, which receives the adapter, title and position;
        // this listener removes nothing itself.
        CheckboxFormatter.Companion.showConfirmDialog(adapter.context, title, string, null, new DeleteFileAction(adapter, title, position));
        // Returning true consumes the long press, so no ordinary click follows it.
        return true;
    }
}
