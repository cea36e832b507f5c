/*
 * Controls an overlay inside a page's root LinearLayout. The overlay switches between loading,
 * reload, no-data and end views, or is hidden. Each constructor finds the root by id and picks an
 * EmptyStateInfo, then calls bindViews, which fills in the empty-page texts and starts hidden.
 * Each show method records a PageState, makes the root visible, and sets the three child layouts
 * so that at most one of them shows. It then returns the same state so callers can store it.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class PageStateController {
    private Button actionButton;
    /**
     * Only the Activity constructors set this.
     */
    private Context context;
    private TextView dataTitle;
    /**
     * Source of the no-data texts applied in bindViews.
     */
    private EmptyStateInfo info;
    public LinearLayout loadingLayout;
    private TextView loadingText;
    /**
     * Not read or written by any method here.
     */
    private boolean mHide = false;
    private TextView noData;
    public LinearLayout noDataLayout;
    private ImageView noDataOver_img;
    /**
     * Body used by the end views; its height is set directly by showEnd and showEndWithHeight.
     */
    private LinearLayout noData_Lv_body;
    public LinearLayout reloadLayout;
    public LinearLayout rootLayout;
    /**
     * Last state chosen by a show method or hide; starts as Hide once bindViews finishes.
     */
    public PageState state;
    private TextView swipemode_title;
    private ImageView swipmode_ico;

    public PageStateController(View view) {
        // The normal empty type is the default when the caller gives none.
        this.info = EmptyStateInfo.forType(EmptyType.normal);
        this.rootLayout = (LinearLayout) view.findViewById(2131296316);
        bindViews();
    }

    public PageStateController(View view, EmptyType emptyType) {
        this.info = EmptyStateInfo.forType(emptyType);
        this.rootLayout = (LinearLayout) view.findViewById(2131296316);
        bindViews();
    }

    public PageStateController(Activity activity) {
        this.context = activity;
        this.info = EmptyStateInfo.forType(EmptyType.normal);
        this.rootLayout = (LinearLayout) activity.findViewById(2131296316);
        bindViews();
    }

    public PageStateController(Activity activity, EmptyType emptyType) {
        this.context = activity;
        this.info = EmptyStateInfo.forType(emptyType);
        this.rootLayout = (LinearLayout) activity.findViewById(2131296316);
        bindViews();
    }

    /**
     * Requires rootLayout to be set already, which every constructor does before calling this.
     */
    private void bindViews() {
        this.loadingLayout = (LinearLayout) this.rootLayout.findViewById(2131296317);
        this.reloadLayout = (LinearLayout) this.rootLayout.findViewById(2131296320);
        this.noDataLayout = (LinearLayout) this.rootLayout.findViewById(2131296323);
        this.noData_Lv_body = (LinearLayout) this.rootLayout.findViewById(2131296328);
        this.dataTitle = (TextView) this.rootLayout.findViewById(2131296325);
        this.noData = (TextView) this.rootLayout.findViewById(2131296326);
        this.loadingText = (TextView) this.rootLayout.findViewById(2131296319);
        this.swipemode_title = (TextView) this.rootLayout.findViewById(2131296322);
        this.swipmode_ico = (ImageView) this.rootLayout.findViewById(2131296321);
        this.actionButton = (Button) this.rootLayout.findViewById(2131296327);
        this.noDataOver_img = (ImageView) this.rootLayout.findViewById(2131296324);
        this.dataTitle.setText(this.info.text);
        String str = this.info.subText;
        // A blank sub-text removes its line entirely instead of leaving an empty gap.
        if (StringUtils.isBlank(str)) {
            this.noData.setVisibility(View.GONE);
        } else {
            this.noData.setVisibility(View.VISIBLE);
            this.noData.setText(str);
        }
        this.actionButton.setText(this.info.buttonText);
        // The button is only ever hidden here, and showButton is always false from forType, so it
        // stays gone for every type.
        if (!this.info.showButton) {
            this.actionButton.setVisibility(View.GONE);
        }
        // Every controller starts hidden until a show method is called.
        hide();
    }

    /**
     * Hides the whole overlay and records Hide.
     */
    public final PageState hide() {
        this.state = PageState.Hide;
        this.rootLayout.setVisibility(View.GONE);
        return PageState.Hide;
    }

    /**
     * Shows the no-data layout on its own.
     */
    public final PageState showNoData() {
        this.state = PageState.NoData;
        this.rootLayout.setVisibility(View.VISIBLE);
        this.loadingLayout.setVisibility(View.GONE);
        this.reloadLayout.setVisibility(View.GONE);
        this.noDataLayout.setVisibility(View.VISIBLE);
        return PageState.NoData;
    }

    /**
     * Same as showNoData, but also swaps the no-data image for a fixed drawable resource.
     */
    public final PageState showNoDataWithIcon(int i) {
        this.state = PageState.NoData;
        this.rootLayout.setVisibility(View.VISIBLE);
        this.loadingLayout.setVisibility(View.GONE);
        this.reloadLayout.setVisibility(View.GONE);
        this.noDataLayout.setVisibility(View.VISIBLE);
        this.noDataOver_img.setImageResource(2130837733);
        return PageState.NoData;
    }

    /**
     * Same as showNoData, and also hides the given view, so the overlay replaces that content.
     */
    public final PageState showNoDataHidingView(View view) {
        this.state = PageState.NoData;
        this.rootLayout.setVisibility(View.VISIBLE);
        this.loadingLayout.setVisibility(View.GONE);
        this.reloadLayout.setVisibility(View.GONE);
        this.noDataLayout.setVisibility(View.VISIBLE);
        view.setVisibility(View.GONE);
        return PageState.NoData;
    }

    /**
     * Shows the loading layout on its own.
     */
    public final PageState showLoading() {
        this.state = PageState.Loading;
        this.rootLayout.setVisibility(View.VISIBLE);
        this.loadingLayout.setVisibility(View.VISIBLE);
        this.reloadLayout.setVisibility(View.GONE);
        this.noDataLayout.setVisibility(View.GONE);
        return PageState.Loading;
    }

    /**
     * Behaves like the single-argument View constructor; the byte argument is ignored.
     */
    public PageStateController(View view, byte b) {
        this.info = EmptyStateInfo.forType(EmptyType.normal);
        this.rootLayout = (LinearLayout) view.findViewById(2131296316);
        bindViews();
    }

    /**
     * Behaves like the View and EmptyType constructor; the byte argument is ignored.
     */
    public PageStateController(View view, EmptyType emptyType, byte b) {
        this.info = EmptyStateInfo.forType(emptyType);
        this.rootLayout = (LinearLayout) view.findViewById(2131296316);
        bindViews();
    }

    /**
     * Shows the reload layout; the flag decides whether its icon is visible.
     */
    public final PageState showReload(boolean z) {
        this.state = PageState.Reload;
        this.rootLayout.setVisibility(View.VISIBLE);
        this.loadingLayout.setVisibility(View.GONE);
        this.reloadLayout.setVisibility(View.VISIBLE);
        if (z) {
            this.swipmode_ico.setVisibility(View.VISIBLE);
        } else {
            this.swipmode_ico.setVisibility(View.GONE);
        }
        this.noDataLayout.setVisibility(View.GONE);
        return PageState.Reload;
    }

    /**
     * The whole reload layout acts as the retry target.
     */
    public final void setReloadListener(View.OnClickListener onClickListener) {
        this.reloadLayout.setOnClickListener(onClickListener);
    }

    /**
     * Hides all three layouts and shows the body at a height of 1 pixel, as a minimal end marker.
     */
    public final PageState showEnd(int i) {
        this.state = PageState.End;
        this.rootLayout.setVisibility(View.VISIBLE);
        this.loadingLayout.setVisibility(View.GONE);
        this.reloadLayout.setVisibility(View.GONE);
        this.noDataLayout.setVisibility(View.GONE);
        this.noData_Lv_body.setVisibility(View.VISIBLE);
        // The height is written into the existing layout params, so the body needs layout params
        // already.
        this.noData_Lv_body.getLayoutParams().height = 1;
        return PageState.End;
    }

    /**
     * Like showEnd, but gives the body a background and the caller's height, for example 120 to
     * leave a 120-pixel footer.
     */
    public final PageState showEndWithHeight(int i, int i2) {
        this.state = PageState.End;
        this.rootLayout.setVisibility(View.VISIBLE);
        this.loadingLayout.setVisibility(View.GONE);
        this.reloadLayout.setVisibility(View.GONE);
        this.noDataLayout.setVisibility(View.GONE);
        this.noData_Lv_body.setVisibility(View.VISIBLE);
        this.noData_Lv_body.setBackgroundResource(2131230740);
        this.noData_Lv_body.getLayoutParams().height = i;
        return PageState.End;
    }

    /**
     * Like showNoDataHidingView, but also forces the root's height to the given value.
     */
    public final PageState showNoDataAtHeight(View view, int i) {
        this.state = PageState.NoData;
        this.rootLayout.setVisibility(View.VISIBLE);
        this.rootLayout.getLayoutParams().height = i;
        this.loadingLayout.setVisibility(View.GONE);
        this.reloadLayout.setVisibility(View.GONE);
        this.noDataLayout.setVisibility(View.VISIBLE);
        view.setVisibility(View.GONE);
        return PageState.NoData;
    }

    /**
     * The reverse of the no-data views: the overlay is hidden and the content view is shown.
     */
    public final PageState showViewOnly(View view) {
        this.state = PageState.Hide;
        this.rootLayout.setVisibility(View.GONE);
        view.setVisibility(View.VISIBLE);
        return PageState.Hide;
    }
}
