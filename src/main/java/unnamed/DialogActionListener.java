/*
 * Implementers get no view or dialog argument, so they keep their own references.
 */
package unnamed;

/**
 * Receives the footer button clicks that BaseDialog.onClick routes by id.
 */
public interface DialogActionListener {
    void onPositiveClick();

    void onNegativeClick();
}
