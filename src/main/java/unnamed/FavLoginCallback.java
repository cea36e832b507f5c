package unnamed;

/**
 * Sends the like for the stored row, but only when the login result is for PendingAction.FAV.
 */
final class FavLoginCallback implements ActionCallback2 {

    private VideoItemClickListener clickListener;

    FavLoginCallback(VideoItemClickListener clickListener) {
    	this.clickListener = clickListener;
    }

    @Override
    public final void onLoginResult(PendingAction action) {
        if (action == PendingAction.FAV) {
        	clickListener.adapter.likeVideo(clickListener.holder, clickListener.position, clickListener.videoBean);
        }
    }

}
