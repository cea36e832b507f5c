/*
 * Customizes the window of the lottery message dialog through three overridden DefaultDialogStyler
 * hooks: layout, background and soft-input mode. It works on the helper's current dialog.
 */
package unnamed;

import android.view.Gravity;
import android.view.WindowManager;
import android.widget.LinearLayout;

final class LotteryDialogStyler extends DefaultDialogStyler {
    private LotteryDialogHelper helper;

    LotteryDialogStyler(LotteryDialogHelper helper, CustomDialog dialog) {
        super(dialog);
        this.helper = helper;
    }

    @Override
    public final void applyLayout() {
        // The window is centered with a dim of 0.6. Its width is the screen width minus a margin
        // dimension on each side.
        this.helper.dialog.setContentView(this.helper.dialog.getContentView());
        int width = AppUtils.getScreenWidth(this.helper.dialog.getContext());
        this.helper.dialog.getWindow().getAttributes();
        WindowManager.LayoutParams attributes = this.helper.dialog.getWindow().getAttributes();
        attributes.gravity = Gravity.CENTER;
        attributes.width = width - 2 * this.helper.dialog.getContext().getResources().getDimensionPixelOffset(2131034269);
        attributes.dimAmount = 0.6F;
        this.helper.dialog.getWindow().setAttributes(attributes);
    }

    @Override
    public final void applyBackground() {
        this.helper.dialog.getWindow().setBackgroundDrawableResource(2131230734);
    }

    @Override
    public final void applyInputMode() {
        this.helper.dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        // Recomputes the same inset width that applyLayout gives the window.
        int width = AppUtils.getScreenWidth(this.helper.dialog.getContext()) - 2 * this.helper.dialog.getContext().getResources().getDimensionPixelOffset(2131034269);
        // The icon is 4/7 of that width wide and, through integer division, about 14/13 of that as
        // tall. For example, a width of 700 gives 400 wide; 400 / 13 = 30, and 30 * 14 = 420 tall.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width * 4 / 7, width * 4 / 7 / 13 * 14);
        this.helper.dialog.getIconView().setLayoutParams(layoutParams);
    }
}
