/*
 * Holds the single LotteryDialogHelper, created when this holder class is first loaded.
 */
package unnamed;

final class LotteryDialogHelperHolder {
    static final LotteryDialogHelper INSTANCE = new LotteryDialogHelper();
}
