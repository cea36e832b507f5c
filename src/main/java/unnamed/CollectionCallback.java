/*
 * Replays sendCollection on the panel once the login prompt reports the Collection action. Any
 * other action is ignored.
 */
package unnamed;

final class CollectionCallback implements ActionCallback2 {
	private ArticleActionPanel owner;

	CollectionCallback(ArticleActionPanel articleActionPanel) {
		owner = articleActionPanel;
	}

	@Override
	public final void onAction(PendingAction action) {
		if (action == PendingAction.Collection) {
			owner.sendCollection();
		}
	}

}
