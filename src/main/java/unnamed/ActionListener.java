/*
 * A single no-argument callback, carrying no dialog or button reference.
 */
package unnamed;

/**
 * Told when the OK button of a CenterMessageDialog is pressed, after the dialog has closed.
 */
public interface ActionListener {
    void onAction();
}
