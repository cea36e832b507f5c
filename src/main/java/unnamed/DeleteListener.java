/*
 * Login callback that replays a deferred deletion: a Delete action calls sendCollect with the
 * stored position and extra, and any other action does nothing.
 */
package unnamed;

final class DeleteListener implements ActionCallback2 {
	private int position;
	private int extra;
	private ArticleActionPanel owner;

	DeleteListener(ArticleActionPanel actionPanel, int position, int extra) {
		this.owner = actionPanel;
		this.position = position;
		this.extra = extra;
	}

	@Override
	public void onAction(PendingAction action) {
		if (action == PendingAction.Delete) {
			owner.sendCollect(position, extra);
		}
	}
}
