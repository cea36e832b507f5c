/*
 * Bottom sheet for writing a comment: the body holds an input field and a submit button, and the
 * base header and footer are hidden. Tapping submit runs CommentSubmitClickListener, which checks
 * the text, hands it to the CommentPoster set with setOnSubmitListener and closes the sheet.
 * Gaining focus makes CommentFocusListener raise the keyboard, and both show methods request focus
 * after the window appears.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

public final class CommentDialog extends BottomDialog {

    private LayoutInflater inflater = null;
    Context context = null;
    private View contentView = null;
    EditText inputText = null;
    private TextView submitButton = null;
    CommentPoster submitListener = null;

    public CommentDialog(Context context) {
        super(context);
        this.inflater = null;
        this.context = null;
        this.contentView = null;
        inputText = null;
        this.submitButton = null;
        this.submitListener = null;

        this.context = context;
        this.inflater = LayoutInflater.from(this.context);
        this.contentView = inflater.inflate(2130903090, null);
        this.setBodyView(this.contentView);
        this.hideHeader(View.GONE);
        this.hideFooter(View.GONE);
        // Sets BottomDialog's cancelOnTouchOutside field to false. The later calls in show() only
        // change Dialog's own flag, so this field stays false.
        this.setCancelOnTouchOutside(false);
        this.inputText = (EditText)this.contentView.findViewById(2131296366);
        this.submitButton = (TextView)this.contentView.findViewById(2131296466);
        this.submitButton.setOnClickListener(new CommentSubmitClickListener(this));
        this.inputText.setOnFocusChangeListener(new CommentFocusListener(this));
    }

    public final void clearInput() {
        if(this.inputText != null) {
            this.inputText.setText("");
        }

    }

    public final void setHint(String hint) {
        this.inputText.setHint(hint);
    }

    public final void setOnSubmitListener(CommentPoster listener) {
        this.submitListener = listener;
    }

    /**
     * Here super.show() is BottomDialog.show(), not this class's show(). The text is set after the
     * window appears, and focus is requested last so that the keyboard comes up.
     */
    public final void showWithText(String text) {
        super.show();
        this.inputText.setText(text);
        this.setCanceledOnTouchOutside(true);
        this.inputText.requestFocus();
    }

    /**
     * A null input counts as empty, and so does any text that StringUtils.isBlank accepts.
     */
    public final boolean isInputEmpty() {
        return this.inputText == null || StringUtils.isBlank(this.inputText.getText().toString());
    }

    public final void setCancelable(boolean cancelable) {
        super.setCancelable(cancelable);
        this.setCanceledOnTouchOutside(cancelable);
    }

    /**
     * Focus is requested after the window is shown, which fires CommentFocusListener.
     */
    public final void show() {
        super.show();
        this.setCanceledOnTouchOutside(true);
        this.inputText.requestFocus();
    }
}
