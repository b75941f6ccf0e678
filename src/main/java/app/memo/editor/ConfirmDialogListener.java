/*
 * Click handler for a confirmation dialog button: it runs the supplied action and then dismisses
 * the dialog.
 */
package app.memo.editor;

import android.app.AlertDialog;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConfirmDialogListener implements View.OnClickListener {
    public final Function0<Unit> confirmListener;
    public final AlertDialog dialog;
    public ConfirmDialogListener(final Function0<Unit> confirmListener_, final AlertDialog dialog_) {
        confirmListener = confirmListener_;
        dialog = dialog_;
    }
    public final void onClick(final View v) {
        // The action runs first, while the dialog is still showing; if it throws, dismiss is never
        // reached and the dialog stays open.
        confirmListener.invoke();
        dialog.dismiss();
    }
}
