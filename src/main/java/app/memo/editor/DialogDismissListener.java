/*
 * Click handler whose only effect is dismissing the AlertDialog it was built with, whatever view
 * was clicked.
 */
package app.memo.editor;

import android.app.AlertDialog;
import android.view.View;

public final class DialogDismissListener implements View.OnClickListener {
    public final AlertDialog dialog;
    public DialogDismissListener(final AlertDialog dialog_) {
        dialog = dialog_;
    }
    public final void onClick(final View v) {
        dialog.dismiss();
    }
}
