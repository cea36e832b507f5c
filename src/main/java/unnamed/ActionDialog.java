/*
 * Builds a centered message dialog on top of BaseDialog. The constructor inflates a body layout
 * with a message view into the base content container, labels the two footer buttons, and turns
 * off outside-touch canceling. Footer clicks reach the CallbackDialogActionListener installed as
 * the base callback. show() first runs BaseDialog.show(), then re-applies the window settings with
 * a different margin and sizes the base icon view.
 */
package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Dialog with a message body and cancel/confirm buttons.
 */
public class ActionDialog extends BaseDialog {

    private LayoutInflater inflater = null;
    private Context context = null;
    private View contentView = null;
    private TextView messageText = null;
    private boolean pending = false;
    int resultCode = -1;
    boolean autoDismiss = true;
    DialogButtonListener listener = null;

    public ActionDialog(Context context) {
        super(context, 2131165294, true);
        this.inflater = null;
        this.context = null;
        this.contentView = null;
        this.messageText = null;
        this.pending = false;
        this.listener = null;

        this.context = context;
        this.inflater = LayoutInflater.from(this.context);
        this.contentView = this.inflater.inflate(2130903092, null);
        this.setBodyView(this.contentView);
        this.setNegativeText("取消");
        this.setPositiveText("确认");
        this.setCancelOnTouchOutside(false);
        // Installed after the base constructor has wired the footer buttons; BaseDialog.onClick
        // forwards to whatever callback is set when the click happens.
        this.callback = new CallbackDialogActionListener(this);
        this.messageText = (TextView)this.contentView.findViewById(2131296473);
        this.contentView.findViewById(2131296472);
    }

    public final void setHeading(String text) {
        setTitleText(text);
    }

    public final void setOnActionListener(DialogButtonListener listener) {
        this.listener = listener;
    }

    public final void setBodyText(String bodyText) {
        if(this.messageText != null) {
            this.messageText.setText(bodyText);
        }

    }

    /**
     * Sets autoDismiss to false whatever value is passed.
     */
    public final void disableCancel(boolean disable) {
        this.autoDismiss = false;
    }

    public final void onConfirm() {
    }

    public final void setConfirmText(String confirmText) {
        setPositiveText(confirmText);
    }

    public final void setCancelText(String cancelText) {
        setNegativeText(cancelText);
    }

    /**
     * Only Dialog's own cancel flags follow the argument; the cancelOnTouchOutside field that
     * BaseDialog.onTouch reads keeps the false set in the constructor.
     */
    public final void setCancelable(boolean flag) {
        super.setCancelable(flag);
        this.setCanceledOnTouchOutside(flag);
    }

    public final void show() {
        super.show();
        // The window is already visible at this point. The width computed below replaces the one
        // BaseDialog.show() set, so this dialog's margin resource is the one that takes effect.
        this.setContentView(super.contentView);
        int screenWidth = AppUtils.getScreenWidth(this.context);
        WindowManager.LayoutParams params = this.getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        int margin = this.context.getResources().getDimensionPixelOffset(2131034269);
        params.width = screenWidth - margin * 2;
        params.dimAmount = 0.3f;
        this.getWindow().setAttributes(params);
        this.getWindow().setBackgroundDrawableResource(2131230734);
        this.getWindow().setSoftInputMode(18);
        // The icon is 4/7 of the dialog width, with height = width / 13 * 14 in integer steps. For
        // example, a 1080 px screen with a 48 px margin gives 984 * 4 / 7 = 562, then 562 / 13 =
        // 43 and 43 * 14 = 602.
        int imageWidth = (screenWidth - margin * 2) * 4 / 7;
        this.iconView.setLayoutParams(new LinearLayout.LayoutParams(imageWidth, imageWidth / 13 * 14));
    }

}
