/*
 * Holds the arguments of a sendFav call made while logged out. It repeats that call with the same
 * values when the login prompt reports the FAV action.
 */
package unnamed;

final class FavActionCallback implements ActionCallback2 {
	private ArticleActionPanel owner;
	private int progress;
	private int zanType;
	private int flag;

	FavActionCallback(ArticleActionPanel articleActionPanel, int prog,
			int type, int statu) {
		owner = articleActionPanel;
		progress = prog;
		zanType = type;
		flag = statu;
	}

	@Override
	public final void onAction(PendingAction action) {
		if (action == PendingAction.FAV) {
			owner.sendFav(progress, zanType, flag);
		}
	}
}
