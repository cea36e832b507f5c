/*
 * Resumes a collect that was waiting for login. Only a login result naming
 * PendingAction.Collection collects the row that the click listener captured.
 */
package unnamed;

final class CollectLoginCallback implements ActionCallback2 {

    private VideoItemClickListener clickListener;

    CollectLoginCallback(VideoItemClickListener clickListener) {
    	this.clickListener = clickListener;
    }

    @Override
    public final void onLoginResult(PendingAction action) {
        if (action == PendingAction.Collection) {
        	clickListener.adapter.collectVideo(clickListener.holder, clickListener.position, clickListener.videoBean);
        }
    }

}
