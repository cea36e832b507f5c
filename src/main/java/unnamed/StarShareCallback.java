package unnamed;

final class StarShareCallback implements ActionCallback2 {
	
	private StarFollowClickListener owner;
	
	StarShareCallback(StarFollowClickListener owner) {
		this.owner = owner;
	}

	@Override public final void onAction(LoginAction action) {
		// Acts only for the Share action and makes the same call as the logged-in path.
		if(action == LoginAction.Share) {
			
			FollowManager.getInstance().follow(owner.adapter.context, UserManager.getCurrentUser().getFansid(),
					Integer.parseInt(owner.star.getStarid()), Integer.parseInt(owner.star.getStarid()),
					99);
			
		}
	}
	
}
