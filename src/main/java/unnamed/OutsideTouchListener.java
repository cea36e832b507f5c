/*
 * Closes SelectPopupWindow when the user touches outside it. Every other touch goes on to the
 * popup as usual.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

final class OutsideTouchListener implements View.OnTouchListener {
    private SelectPopupWindow popup;

    OutsideTouchListener(SelectPopupWindow selectPopupWindow) {
        this.popup = selectPopupWindow;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // ACTION_OUTSIDE
        if (motionEvent.getAction() != 4) {
            // Returning false leaves inside touches to the popup's normal handling.
            return false;
        }
        this.popup.dismiss();
        // Returning true consumes the outside touch after the popup is dismissed.
        return true;
    }
}
