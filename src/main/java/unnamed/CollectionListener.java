package unnamed;

final class CollectionListener implements ActionCallback2 {
    private ActionClickListener owner;

    CollectionListener(ActionClickListener target) {
        this.owner = target;
    }

    @Override
    public void onAction(LoginAction action) {
        // Reached through the click listener's owner. Login results for other actions are ignored.
        if (action == LoginAction.Collection) {
            owner.owner.sendCollection();
        }
    }
}
