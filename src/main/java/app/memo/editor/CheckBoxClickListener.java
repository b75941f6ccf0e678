/*
 * Click handler that asks CreateFragment to insert an empty ballot-box glyph followed by a space,
 * passing an empty string as insertText's second argument.
 */
package app.memo.editor;

import android.view.View;

public final class CheckBoxClickListener implements View.OnClickListener {
    public final CreateFragment fragment;

    public CheckBoxClickListener(CreateFragment createFragment) {
        this.fragment = createFragment;
    }

    @Override
    public final void onClick(View view) {
        CreateFragment fragment = this.fragment;
        h.j.b.j_2.d(fragment, "this$0");
        fragment.insertText("\u2610 ", "");
    }
}
