/*
 * Three window-styling steps that BaseDialog.showWithStyler calls in declared order before showing
 * the dialog.
 */
package unnamed;

public abstract class DialogStyler {
    public DialogStyler(BaseDialog dialog) {
        super();
    }

    public abstract void applyLayout();
    public abstract void applyBackground();
    public abstract void applyInputMode();
  
}
