/*
 * Handles the comment sheet's submit tap. Blank text shows a toast and keeps the sheet open.
 * Otherwise the text goes to the submit listener when one is set, and the sheet is dismissed
 * either way.
 */
package unnamed;

import android.view.View;

final class CommentSubmitClickListener implements View.OnClickListener {
    private CommentDialog dialog;
    CommentSubmitClickListener(CommentDialog dialog) {
        this.dialog = dialog;
    }

    public final void onClick(View view) {
        String text = this.dialog.inputText.getText().toString();
        if(StringUtils.isBlank(text)) {
            ToastUtils.show(this.dialog.context, "\u8bc4\u8bba\u5185\u5bb9\u4e0d\u80fd\u4e3a\u7a7a", false);
        }
        else {
            if(this.dialog.submitListener != null) {
                this.dialog.submitListener.submit(text);
            }

            this.dialog.dismiss();
        }
    }
}
