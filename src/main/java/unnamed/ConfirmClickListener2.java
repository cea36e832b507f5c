/*
 * Dismisses the notice dialog when its button is tapped. Because getListener returns no listener,
 * the check that follows the dismiss never passes.
 */
package unnamed;

import android.view.View;

final class ConfirmClickListener2 implements View.OnClickListener {
    private ConfirmDialog2 dialog;
    ConfirmClickListener2(ConfirmDialog2 confirmDialog2) {
        this.dialog = confirmDialog2;
    }

    public final void onClick(View view) {
        this.dialog.dismiss();
        if(ConfirmDialog2.getListener(this.dialog) != null) {
            ConfirmDialog2.getListener(this.dialog);
            int code = this.dialog.resultCode;
        }

    }
}
