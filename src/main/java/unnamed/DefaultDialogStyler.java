/*
 * Default styler that BaseDialog.showWithStyler uses when none is given. It applies the same
 * window settings as BaseDialog.show(): centered, width reduced by twice the same margin resource,
 * dim 0.3, the shared background and soft input mode 18. Values are read through the held dialog's
 * context field.
 */
package unnamed;

import android.view.Gravity;
import android.view.WindowManager;

public class DefaultDialogStyler extends DialogStyler {
    private BaseDialog dialog;
    public DefaultDialogStyler(BaseDialog dialog) {
        super(dialog);
        this.dialog = null;
        this.dialog = dialog;
    }

    @Override
    public void applyLayout() {
        int screenWidth = AppUtils.getScreenWidth(this.dialog.context);
        WindowManager.LayoutParams params = this.dialog.getWindow().getAttributes();
        params = this.dialog.getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        int margin = dialog.context
                .getResources().getDimensionPixelOffset(
                        2131034227);
        params.width = screenWidth - margin * 2;
        params.dimAmount = 0.3f;
        this.dialog.getWindow().setAttributes(params);
    }

    @Override
    public void applyBackground() {
        this.dialog.getWindow().setBackgroundDrawableResource(2131230734);
    }

    @Override
    public void applyInputMode() {
        this.dialog.getWindow().setSoftInputMode(18);
    }
}
