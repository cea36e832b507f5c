/*
 * Pending login action for sharing. When the login prompt replays Share, it opens sharing for the
 * star held by the click listener that stored it; other actions do nothing.
 */
package unnamed;

final class StarShareCallback implements ActionCallback2 {
	
	private StarFollowClickListener owner;
	
	StarShareCallback(StarFollowClickListener owner) {
		this.owner = owner;
	}

	@Override public final void onAction(PendingAction action) {
		if(action == PendingAction.Share) {
			
			ShareHelper.getInstance().show(owner.adapter.context, UserSession.getCurrentUser().getFansid(),
					Integer.parseInt(owner.star.getStarid()), Integer.parseInt(owner.star.getStarid()),
					99);
			
		}
	}
	
}
