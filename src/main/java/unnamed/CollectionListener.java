/*
 * Login callback that resumes a deferred favourite: only a Collection action triggers the panel's
 * sendCollection.
 */
package unnamed;

final class CollectionListener implements ActionCallback2 {
    private ActionClickListener owner;

    CollectionListener(ActionClickListener target) {
        this.owner = target;
    }

    @Override
    public void onAction(PendingAction action) {
        if (action == PendingAction.Collection) {
            owner.owner.sendCollection();
        }
    }
}
