/*
 * Routes taps from an ActionSheetDialog to its ShareOptions callbacks, matching the clicked view
 * by identity against the dialog's fields. Each branch dismisses the sheet first and then runs one
 * callback, but only when a listener is set. Option 1 runs shareToWeChat, option 2 shareToWeibo,
 * option 3 shareToQQ, option 4 shareToWeChatTimeline, and the cancel text runs cancelShare.
 */
package unnamed;

import android.view.View;

final class ActionSheetItemClickListener implements View.OnClickListener {

    private ActionSheetDialog sheet;

    ActionSheetItemClickListener(ActionSheetDialog actionSheetDialog) {
        sheet = actionSheetDialog;
    }

    @Override
    public final void onClick(View v) {

        // A view that matches none of the branches is ignored, and the sheet stays open.
        if (v == sheet.option1Layout || v == sheet.option1Icon) {
            sheet.dismiss();

            if (this.sheet.listener != null) {
                this.sheet.listener.shareToWeChat();
            }
        }
        else if (v == sheet.option3Layout || v == sheet.option3Icon) {
            sheet.dismiss();

            if (this.sheet.listener != null) {
                this.sheet.listener.shareToQQ();
            }
        }
        else if (v == sheet.option2Layout || v == sheet.option2Icon) {
            sheet.dismiss();

            if (sheet.listener != null) {
                sheet.listener.shareToWeibo();
            }
        }
        else if (v == sheet.option4Layout || v == sheet.option4Icon) {
            sheet.dismiss();

            if (sheet.listener != null) {
                sheet.listener.shareToWeChatTimeline();
            }
        } else if(v == sheet.cancelText) {
            sheet.dismiss();

            if (sheet.listener != null) {
                sheet.listener.cancelShare();
            }
        }

    }

}
