/*
 * Static waiting dialog: the constructor inflates and sets its content at once, and show() dims
 * the background by half and sets the window background before the window appears.
 */
package unnamed;

import com.mivarix.wofansclient.R;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

/**
 * 加载等待静态对话框
 *
 */
public final class LoadingDialog extends Dialog {

    private LayoutInflater inflater = null;
    private Context context = null;
    private View contentView = null;

    public LoadingDialog(Context context) {
        super(context, 2131165293);

        this.context = context;
        inflater = LayoutInflater.from(this.context);
        contentView = inflater.inflate(2130903098, null);
        setContentView(contentView);
        contentView.findViewById(R.id.ok);
    }

    @Override
    public final void dismiss() {
        // Only a dialog that is showing gets dismissed, so calling dismiss again after it has
        // closed does nothing.
        if(isShowing()) {
            super.dismiss();
        }
    }

    @Override
    public final void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        // the dismiss listener is installed on this dialog
        super.setOnDismissListener(listener);
    }

    @Override
    public final void show() {
        // Window attributes are changed before super.show(), so the dim is in place when the
        // dialog first appears.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.dimAmount = 0.5f;	// 透明度

        getWindow().setAttributes(lp);
        getWindow().setBackgroundDrawableResource(2131230734);

        super.show();
    }

}
