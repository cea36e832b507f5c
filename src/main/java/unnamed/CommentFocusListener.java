/*
 * Switches the dialog's soft input mode to 5 (SOFT_INPUT_STATE_ALWAYS_VISIBLE) when the input
 * gains focus; losing focus leaves the mode unchanged.
 */
package unnamed;

import android.view.View;

final class CommentFocusListener implements View.OnFocusChangeListener {
    private CommentDialog dialog;
    CommentFocusListener(CommentDialog dialog) {
        this.dialog = dialog;
    }

    public final void onFocusChange(View view, boolean hasFocus) {
        if(hasFocus) {
            this.dialog.getWindow().setSoftInputMode(5);
        }

    }
}
