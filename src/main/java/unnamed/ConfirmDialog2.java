/*
 * Centered one-button notice dialog. The body layout supplies a message view and its own button,
 * the base footer is hidden, and outside-touch canceling is off. Tapping the button runs
 * ConfirmClickListener2, which dismisses the dialog. show() runs BaseDialog.show() and then
 * reapplies the window attributes with a different margin, so that margin decides the final width.
 */
package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

public final class ConfirmDialog2 extends BaseDialog {

    private LayoutInflater inflater = null;
    private Context context = null;
    private View contentView = null;
    private TextView messageView = null;
    private TextView positiveButton2 = null;
    /**
     * Starts at -1; ConfirmClickListener2 reads it on each button tap.
     */
    int resultCode = -1;
    private ListStateProvider listener = null;

    public ConfirmDialog2(Context context) {
        super(context, 2131165294, true);
        this.inflater = null;
        this.context = null;
        this.contentView = null;
        this.messageView = null;
        this.positiveButton2 = null;
        this.listener = null;

        this.context = context;
        this.inflater = LayoutInflater.from(this.context);
        this.contentView = this.inflater.inflate(2130903093, null);
        this.setBodyView(this.contentView);
        // The base footer buttons are hidden; this body's message and its one button take their
        // place.
        this.hideFooter(8);
        // Sets both BaseDialog's field, which onTouch reads, and Dialog's own flag to false.
        this.setCancelOnTouchOutside(false);
        this.messageView = (TextView)this.contentView.findViewById(2131296473);
        this.contentView.findViewById(2131296472);
        this.positiveButton2 = (TextView)this.contentView.findViewById(2131296474);
        this.positiveButton2.setOnClickListener(new ConfirmClickListener2(this));
    }

    // no listener is ever handed out, so this always yields null
    static ListStateProvider getListener(ConfirmDialog2 dialog) {
        return null;
    }

    /**
     * Does nothing if the button was not found in the inflated layout.
     */
    public final void setPositiveText3(String posText) {
        if(this.positiveButton2 != null) {
            this.positiveButton2.setText(posText);
        }

    }

    public final void setMessageText(String message) {
        if(this.messageView != null) {
            this.messageView.setText(message);
        }

    }

    /**
     * Changes only Dialog's own cancel flags; the onTouch field set to false in the constructor is
     * left as it is.
     */
    public final void setCancelable(boolean flag) {
        super.setCancelable(flag);
        this.setCanceledOnTouchOutside(flag);
    }

    public final void show() {
        super.show();
        // The window is already visible here. The width below replaces the one BaseDialog.show()
        // set; for example, a 1080 px screen with a 60 px margin gives 960 px.
        this.setContentView(super.contentView);
        int screenWidth = AppUtils.getScreenWidth(this.context);
        WindowManager.LayoutParams params = this.getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = screenWidth - this.context.getResources().getDimensionPixelOffset(2131034269) * 2;
        params.dimAmount = 0.3f;
        this.getWindow().setAttributes(params);
        this.getWindow().setBackgroundDrawableResource(2131230734);
        this.getWindow().setSoftInputMode(18);
    }
}
