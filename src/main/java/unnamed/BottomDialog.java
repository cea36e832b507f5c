/*
 * Bottom sheet dialog built on the same frame layout resource as BaseDialog, with a title, header,
 * content container and footer buttons; subclasses place a body with setBodyView. show() pins the
 * window to the bottom edge at full screen width. Touches on the content view outside the mask
 * view dismiss the sheet while cancelOnTouchOutside is true. Footer button clicks only read the
 * view id and trigger nothing.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

public class BottomDialog extends Dialog implements View.OnClickListener, View.OnTouchListener {
    private Context context = null;
    private LayoutInflater inflater = null;
    private View contentView = null;
    TextView titleView = null;
    private View maskView = null;
    private LinearLayout headerLayout = null;
    private LinearLayout contentContainer = null;
    private LinearLayout footerLayout = null;
    private TextView positiveButton = null;
    private TextView negativeButton = null;
    /**
     * Read by onTouch; setCancelOnTouchOutside keeps it equal to Dialog's own flag.
     */
    private boolean cancelOnTouchOutside = true;
    private ListStateProvider listener = null;

    public BottomDialog(Context context) {
        super(context, 2131165293);
        this.context = context;
        this.inflater = LayoutInflater.from(this.context);
        this.contentView = this.inflater.inflate(2130903086, null);
        this.getWindow().setWindowAnimations(2131165295);
        this.titleView = (TextView)this.contentView.findViewById(2131296452);
        this.contentView.findViewById(2131296456);
        this.contentView.findViewById(2131296457);
        this.maskView = this.contentView.findViewById(2131296448);
        this.headerLayout = (LinearLayout)this.contentView.findViewById(2131296451);
        this.contentContainer = (LinearLayout)this.contentView.findViewById(2131296455);
        this.footerLayout = (LinearLayout)this.contentView.findViewById(2131296458);
        this.positiveButton = (TextView)this.contentView.findViewById(2131296460);
        this.negativeButton = (TextView)this.contentView.findViewById(2131296459);
        this.contentView.findViewById(2131296453);
        // Dialog's outside-touch cancel starts enabled, matching this field's default of true.
        this.setCanceledOnTouchOutside(true);
        this.positiveButton.setOnClickListener(this);
        this.negativeButton.setOnClickListener(this);
        // The mask view and the whole content view share one touch listener, which tells them
        // apart by identity.
        this.maskView.setOnTouchListener(this);
        this.contentView.setOnTouchListener(this);
    }

    public final void hideFooter(int hide) {
        this.footerLayout.setVisibility(View.GONE);
    }

    /**
     * Removes any earlier body first, so only the latest view is shown.
     */
    public final void setBodyView(View bodyView) {
        this.contentContainer.removeAllViews();
        this.contentContainer.addView(bodyView);
    }

    public final void setCancelOnTouchOutside(boolean flag) {
        this.cancelOnTouchOutside = flag;
        if(this.cancelOnTouchOutside) {
            this.setCanceledOnTouchOutside(true);
        }
        else {
            this.setCanceledOnTouchOutside(false);
        }

    }

    /**
     * Hides the header layout with View.GONE whatever value is passed.
     */
    public final void hideHeader(int hide) {
        this.headerLayout.setVisibility(View.GONE);
    }

    public void dismiss() {
        super.dismiss();
    }

    /**
     * The view id is read but no action follows, so the footer buttons close nothing by
     * themselves.
     */
    public void onClick(View view) {
        view.getId();
    }

    /**
     * A touch on the mask view is consumed with no action. Any other touch reported here dismisses
     * the sheet only while it is showing and cancelOnTouchOutside is true. The event is reported
     * as handled in every case.
     */
    public boolean onTouch(View view, MotionEvent event) {
        if(this.isShowing() && view == this.maskView) {
        }
        else if(this.cancelOnTouchOutside && this.isShowing()) {
            this.dismiss();
        }

        return true;
    }

    public void show() {
        // Content view is reset and window attributes applied on each show, before super.show();
        // 18 is SOFT_INPUT_ADJUST_RESIZE with SOFT_INPUT_STATE_HIDDEN.
        this.setContentView(this.contentView);
        int screenWidth = AppUtils.getScreenWidth(this.context);
        WindowManager.LayoutParams params = this.getWindow().getAttributes();
        // The window spans the full screen width at the bottom edge, for example 1080 px wide on a
        // 1080 px screen, and the dim amount is left unchanged.
        params.gravity = Gravity.BOTTOM;
        params.width = screenWidth;
        this.getWindow().setAttributes(params);
        this.getWindow().setBackgroundDrawableResource(2131230734);
        this.getWindow().setSoftInputMode(18);
        super.show();
    }
}
