/*
 * Runs the fragment's language detection again whenever the spinner's selection changes, and does
 * nothing when the selection is cleared.
 */
package app.memo.editor;

import android.view.View;
import android.widget.AdapterView;

public final class SpinnerSelectionListener implements AdapterView.OnItemSelectedListener {
    public final CreateFragment fragment;

    public SpinnerSelectionListener(CreateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long j) {
        CreateFragment createFragment = this.fragment;
        // The chosen position and id are not passed on; only the fact of a change reaches the
        // fragment.
        createFragment.detectLanguage();
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
