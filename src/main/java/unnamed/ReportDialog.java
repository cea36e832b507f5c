/*
 * Small menu pinned near the top-right corner of the screen, with a single report row whose tap is
 * handled by ReportClickListener. The constructor inflates the view and binds the row, but only
 * show() puts the view into the window. It does so after BaseDialog has shown, then sets the
 * width, offsets and a light dim.
 */
package unnamed;

import com.mivarix.wofansclient.R;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

/**
 * 右上角举报菜单对话框
 *
 */
public final class ReportDialog extends BaseDialog {

    /**
     * Package-private so ReportClickListener can start the report screen from it.
     */
    Context context = null;
    private LayoutInflater inflater = null;
    private View dialogView = null;

    public LinearLayout reportButton;


    public ReportDialog(Context context) {
        super(context, 2131165294, true);

        this.context = context;
        inflater = LayoutInflater.from(this.context);
        dialogView = inflater.inflate(2130903097, null);

        hideFooter(View.GONE);
        hideBody(View.GONE);
        setCancelOnTouchOutside(true);

        getWindow().setWindowAnimations(2131165296);

        reportButton = (LinearLayout) dialogView.findViewById(R.id.report);
        reportButton.setOnClickListener(new ReportClickListener(this));
    }

    @Override
    public final void show() {
        super.show();

        setContentView(dialogView);

        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.gravity = Gravity.TOP | Gravity.RIGHT;
        lp.width = context.getResources().getDimensionPixelOffset(2131034279);
        lp.dimAmount = 0.3f;
        // With RIGHT and TOP gravity, x and y are offsets inward from the right and top edges of
        // the screen.
        lp.x = context.getResources().getDimensionPixelOffset(2131034278);
        lp.y = context.getResources().getDimensionPixelOffset(2131034218);;

        getWindow().setAttributes(lp);
        getWindow().setBackgroundDrawableResource(2131230734);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE|WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }

}
