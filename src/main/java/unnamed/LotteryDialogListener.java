/*
 * Button handler for showMessage. Confirm does nothing, since that dialog hides its positive
 * button; cancel dismisses the helper's current dialog.
 */
package unnamed;

final class LotteryDialogListener implements DialogButtonListener {
    private LotteryDialogHelper helper;

    LotteryDialogListener(LotteryDialogHelper helper) {
        this.helper = helper;
    }

    @Override
    public final void onConfirm() {
    }

    @Override
    public final void onCancel() {
        helper.dialog.dismiss();
    }
}
