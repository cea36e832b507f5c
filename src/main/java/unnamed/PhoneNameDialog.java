/*
 * Centered form dialog that collects a phone number and a name, each with an underline view, plus
 * a submit button. The form becomes the base body, while the base body layout and footer are
 * hidden. The two focus listeners move the underline highlight, and SubmitClickListener validates
 * both fields before calling the InfoUploader set with setOnInfoListener. The dialog is not
 * dismissed on submit.
 */
package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

public final class PhoneNameDialog extends BaseDialog {
    private LayoutInflater inflater = null;
    Context context = null;
    private View contentView = null;
    private TextView titleView = null;
    EditText phoneInput = null;
    EditText nameInput = null;
    View phoneLine = null;
    View nameLine = null;
    private TextView submitButton = null;
    InfoUploader listener = null;

    public PhoneNameDialog(Context context) {
        super(context, 2131165294, true);
        Boolean.valueOf(false);
        this.inflater = null;
        this.context = null;
        this.contentView = null;
        this.listener = null;
        this.context = context;
        this.inflater = LayoutInflater.from(this.context);
        this.contentView = this.inflater.inflate(2130903103, null);
        this.titleView = (TextView)this.contentView.findViewById(2131296352);
        this.contentView.findViewById(2131296368);
        this.phoneInput = (EditText)this.contentView.findViewById(2131296509);
        this.nameInput = (EditText)this.contentView.findViewById(2131296511);
        this.phoneLine = this.contentView.findViewById(2131296510);
        this.nameLine = this.contentView.findViewById(2131296512);
        this.submitButton = (TextView)this.contentView.findViewById(2131296474);
        this.setBodyView(this.contentView);
        this.hideBody(android.view.View.GONE);
        this.hideFooter(android.view.View.GONE);
        // Only Dialog's own flag is set here. BaseDialog's onTouch field keeps its default of
        // true, so touches outside the touch target also dismiss the dialog.
        this.setCanceledOnTouchOutside(true);
        this.phoneInput.setOnFocusChangeListener(new PhoneFocusListener2(this));
        this.nameInput.setOnFocusChangeListener(new NameFocusListener(this));
        this.submitButton.setOnClickListener(new SubmitClickListener(this));
    }

    /**
     * Setting the title also clears the name input, so a reused dialog starts with an empty name
     * while the phone text is kept.
     */
    public final void setTitleText2(String title) {
        this.titleView.setText(title);
        this.nameInput.setText("");
    }

    public final void setOnInfoListener(InfoUploader listener) {
        this.listener = listener;
    }

    public final void setPhoneText(String text) {
        this.phoneInput.setText(text);
    }

    public final void show() {
        super.show();
        // The window is already visible here; the attributes below replace those from
        // BaseDialog.show(), using this dialog's own margin resource.
        this.setContentView(super.contentView);
        int screenWidth = AppUtils.getScreenWidth(this.context);
        WindowManager.LayoutParams params = this.getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = screenWidth - this.context.getResources().getDimensionPixelOffset(2131034172) * 2;
        params.dimAmount = 0.3f;
        this.getWindow().setAttributes(params);
        this.getWindow().setBackgroundDrawableResource(2131230734);
        this.getWindow().setSoftInputMode(18);
    }
}
