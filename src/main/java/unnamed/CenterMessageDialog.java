/*
 * Centered message dialog whose only control is an OK button. Tapping OK goes to
 * MessageDialogClickListener, which dismisses the dialog and then calls the ActionListener set
 * through setCallback. show() lets BaseDialog show first, then resizes the window to the screen
 * width minus a margin on each side and applies a light dim.
 */
package unnamed;

import com.mivarix.wofansclient.R;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

/**
 * 居中提示消息对话框
 *
 */
public final class CenterMessageDialog extends BaseDialog {

    private LayoutInflater inflater = null;
    private Context context = null;
    private View bodyView = null;

    private TextView okButton = null;

    /**
     * Package-private so MessageDialogClickListener can read it; while it is null, OK only closes
     * the dialog.
     */
    ActionListener callback = null;

    public CenterMessageDialog(Context context) {
        super(context, 2131165294, true);

        this.context = context;
        inflater = LayoutInflater.from(this.context);
        bodyView = inflater.inflate(2130903094, null);
        setBodyView(bodyView);

        hideFooter(View.GONE);
        hideBody(View.GONE);
        setCancelOnTouchOutside(true);

        okButton = (TextView) bodyView.findViewById(R.id.ok);
        okButton.setOnClickListener(new MessageDialogClickListener(this));
    }

    public final void setCallback(ActionListener callback) {
        this.callback = callback;
    }

    @Override
    public final void show() {
        super.show();

        setContentView(contentView);

        int screenWidth = AppUtils.getScreenWidth(context);

        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.gravity = Gravity.CENTER;
        // For example, a 1080-pixel screen with a 40-pixel margin dimension gives 1080 - 80 = 1000
        // pixels.
        lp.width = screenWidth - (context.getResources().getDimensionPixelOffset(2131034227) * 2);	// 屏幕宽度减去左右边距
        lp.dimAmount = 0.3f;
        getWindow().setAttributes(lp);
        getWindow().setBackgroundDrawableResource(2131230734);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE|WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }

}
