/*
 * Two callbacks for a confirm dialog: a plain confirm, and a choice that carries its ReportType.
 */
package unnamed;

/**
 * Receives the two choices of a ConfirmDialog: the reply button, and the delete or report button
 * with the ReportType the dialog was built with.
 */
public interface ConfirmListener {
    void onConfirm();

    void onSelect(ReportType type);
}
