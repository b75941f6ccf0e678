/*
 * Steps the editor forward one entry in a list of texts. It raises the fragment's currentIndex,
 * shows the text at that index and puts the cursor at the selection end saved for the same index.
 */
package app.memo.editor;

import android.view.View;
import android.widget.EditText;

import com.belravel.quickmemo2.R;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class NextTextClickListener implements View.OnClickListener {
    public final CreateFragment fragment;
    public final List texts;

    public NextTextClickListener(CreateFragment fragment, List list) {
        this.fragment = fragment;
        this.texts = list;
    }

    @Override
    public final void onClick(View view) {
        CreateFragment fragment = this.fragment;
        List texts = this.texts;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(texts, "$texts");
        // currentIndex is raised before the get, so from index 2 the text at 3 is shown. Callers
        // must keep it below the last index of texts.
        View view2 = fragment.rootView;
        Intrinsics.checkNotNull(view2);
        ((EditText) view2.findViewById(R.id.editText)).setText((CharSequence) texts.get(++fragment.currentIndex));
        // selectionEnds is read at the new index, so it needs an entry there. The cursor lands at
        // that character offset.
        View view3 = fragment.rootView;
        Intrinsics.checkNotNull(view3);
        ((EditText) view3.findViewById(R.id.editText)).setSelection(((Number) fragment.selectionEnds.get(fragment.currentIndex)).intValue());
    }
}
