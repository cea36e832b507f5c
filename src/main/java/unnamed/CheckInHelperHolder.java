/*
 * Holds the single CheckInDialogHelper, created when this holder class is first loaded.
 */
package unnamed;

final class CheckInHelperHolder {
    static final CheckInDialogHelper INSTANCE = new CheckInDialogHelper();
}
