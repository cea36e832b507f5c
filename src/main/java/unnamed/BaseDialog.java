/*
 * Wraps Dialog around one inflated frame with a header (title and icon), a body area, a content
 * container and a footer holding positive and negative buttons. Subclasses fill it through
 * setBodyView and the text and visibility setters. Button clicks are passed by view id to the
 * DialogActionListener in callback. Touches on the content view outside the touch target dismiss
 * the dialog while cancelOnTouchOutside is true. Each show path centers, dims and narrows the
 * window by a margin before it appears, and dismiss notifies the FinishCallback before closing.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class BaseDialog extends Dialog implements View.OnClickListener, View.OnTouchListener {
    Context context = null;
    protected View contentView = null;
    private LayoutInflater inflater = null;
    private TextView titleView = null;
    private LinearLayout headerLayout = null;
    ImageView iconView = null;
    private LinearLayout bodyLayout = null;
    LinearLayout contentContainer = null;
    private LinearLayout  footerLayout= null;
    private LinearLayout rootLayout = null;
    private TextView positiveButton = null;
    private TextView negativeButton = null;
    private View touchTarget = null;
    /**
     * Read by onTouch; setCancelOnTouchOutside keeps it equal to Dialog's own outside-touch flag.
     */
    private boolean cancelOnTouchOutside = true;
    /**
     * Chooses the root background in initViews, so it has to be set before initViews runs.
     */
    private boolean useLargeStyle = false;
    private FinishCallback dismissListener = null;
    DialogActionListener callback = null;

    public BaseDialog(Context context) {
        super(context, 2131165293);
        this.initViews(context);
    }

    /**
     * Uses theme 2131165294 and sets useLargeStyle to true whatever arguments are passed. The flag
     * is set before initViews so that the large background is picked.
     */
    public BaseDialog(Context context, int themeResId, boolean largeStyle) {
        super(context, 2131165294);
        this.useLargeStyle = true;
        this.initViews(context);
    }

    /**
     * Has to finish before any setter runs, since every text and visibility method dereferences
     * the views looked up here.
     */
    private void initViews(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(this.context);
        this.contentView = this.inflater.inflate(2130903086, null);
        this.getWindow().setWindowAnimations(2131165295);
        this.titleView = (TextView)this.contentView.findViewById(2131296452);
        this.contentView.findViewById(2131296456);
        this.contentView.findViewById(2131296457);
        this.touchTarget = this.contentView.findViewById(2131296448);
        this.headerLayout = (LinearLayout)this.contentView.findViewById(2131296449);
        this.iconView = (ImageView)this.contentView.findViewById(2131296450);
        this.bodyLayout = (LinearLayout)this.contentView.findViewById(2131296451);
        this.rootLayout = (LinearLayout)this.contentView.findViewById(2131296454);
        this.contentContainer = (LinearLayout)this.contentView.findViewById(2131296455);
        this.footerLayout = (LinearLayout)this.contentView.findViewById(2131296458);
        this.positiveButton = (TextView)this.contentView.findViewById(2131296460);
        this.negativeButton = (TextView)this.contentView.findViewById(2131296459);
        this.contentView.findViewById(2131296453);
        if (this.useLargeStyle) {
            this.rootLayout.setBackgroundResource(2131230734);
        } else {
            this.rootLayout.setBackgroundResource(2131230733);
        }

        this.setCanceledOnTouchOutside(true);
        this.positiveButton.setOnClickListener(this);
        this.negativeButton.setOnClickListener(this);
        // The touch target and the whole content view share this listener; onTouch tells them
        // apart by identity.
        this.touchTarget.setOnTouchListener(this);
        this.contentView.setOnTouchListener(this);
    }

    public final View getContentView() {
        return this.contentView;
    }

    public final void hidePositiveButton(int hidePositiveBtn) {
        this.positiveButton.setVisibility(View.GONE);
    }

    /**
     * Removes any earlier body first, so the container only ever holds the latest view.
     */
    public final void setBodyView(View bodyView) {
        this.contentContainer.removeAllViews();
        this.contentContainer.addView(bodyView);
    }

    /**
     * A null styler falls back to DefaultDialogStyler. The three steps run before Dialog.show() is
     * called directly, which skips this class's show(), so setContentView is not called on this
     * path.
     */
    public final void showWithStyler(DialogStyler styler) {
        if (styler == null) {
            styler = new DefaultDialogStyler(this);
        }
        styler.applyLayout();
        styler.applyBackground();
        styler.applyInputMode();
        super.show();
    }

    public final void setDismissListener(FinishCallback dismissListener) {
        this.dismissListener = dismissListener;
    }

    /**
     * Updates both the field that onTouch reads and Dialog's own flag, so the two stay equal.
     */
    public final void setCancelOnTouchOutside(boolean cancelOnTouchOutside) {
        this.cancelOnTouchOutside = cancelOnTouchOutside;
        if(this.cancelOnTouchOutside) {
            this.setCanceledOnTouchOutside(true);
        }
        else {
            this.setCanceledOnTouchOutside(false);
        }

    }

    /**
     * Applies the same window settings as show() but calls Dialog.show() directly, so the content
     * view is not set here.
     */
    public final void showCentered() {
        int screenWidth = AppUtils.getScreenWidth(this.context);
        WindowManager.LayoutParams params = this.getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = screenWidth - this.context.getResources().getDimensionPixelOffset(2131034227) * 2;
        params.dimAmount = 0.3f;
        this.getWindow().setAttributes(params);
        this.getWindow().setBackgroundDrawableResource(2131230734);
        this.getWindow().setSoftInputMode(18);
        super.show();
    }

    public final void hideFooter(int hide) {
        this.footerLayout.setVisibility(View.GONE);
    }

    public final ImageView getIconView() {
        return this.iconView;
    }

    public final void hideBody(int hide) {
        this.bodyLayout.setVisibility(View.GONE);
    }

    public final void setPositiveText(String text) {
        this.positiveButton.setText(text);
    }

    public final void setHeaderVisibility(int visibility) {
        this.headerLayout.setVisibility(visibility);
    }

    public final void setNegativeText(String text) {
        this.negativeButton.setText(text);
    }

    /**
     * The listener runs before the window closes, on every dismiss, including those triggered by
     * onTouch and by subclasses' listeners.
     */
    public void dismiss() {
        if(this.dismissListener != null) {
            this.dismissListener.onFinish();
        }

        super.dismiss();
    }

    public final void setTitleText(String title) {
        this.titleView.setText(title);
    }

    /**
     * Ids matching neither footer button are ignored, and so is a click while callback is null.
     */
    public void onClick(View view) {
        switch(view.getId()) {
            case 2131296459: {
                if(this.callback != null) {
                    this.callback.onNegativeClick();
                }
                break;
            }
            case 2131296460: {
                if(this.callback != null) {
                    this.callback.onPositiveClick();
                }
            }
        }
    }

    /**
     * A touch on the touch target is consumed with no action. Any other touch reported here
     * dismisses the dialog only while it is showing and cancelOnTouchOutside is true. The event is
     * reported as handled in every case.
     */
    public boolean onTouch(View view, MotionEvent event) {
        if(this.isShowing() && view == this.touchTarget) {
        }
        else if(this.cancelOnTouchOutside && this.isShowing()) {
            this.dismiss();
        }

        return true;
    }

    public void show() {
        // The content view is set again on every call, before the window attributes and
        // Dialog.show().
        this.setContentView(this.contentView);
        int screenWidth = AppUtils.getScreenWidth(this.context);
        WindowManager.LayoutParams params = this.getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        // Width is the screen minus twice the margin, e.g. 1080 - 2 × 48 = 984 px.
        params.width = screenWidth - this.context.getResources().getDimensionPixelOffset(2131034227) * 2;
        // A dimAmount of 0.3 dims whatever lies behind the dialog to 30 %.
        params.dimAmount = 0.3f;
        this.getWindow().setAttributes(params);
        this.getWindow().setBackgroundDrawableResource(2131230734);
        this.getWindow().setSoftInputMode(18);
        super.show();
    }
}
