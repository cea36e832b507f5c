/*
 * After login, sends the praise for the listener's captured photo only when the resumed action is
 * FAV; other actions are ignored.
 */
package unnamed;

final class PhotoFavLoginCallback implements ActionCallback2 {
    private PhotoClickListener listener = null;
    
    PhotoFavLoginCallback(PhotoClickListener listener) {
    	super();
    	this.listener = listener;
    }

    @Override
    public void onLoginResult(PendingAction action) {
        if(action == PendingAction.FAV) {
            this.listener.adapter.praisePhoto(this.listener.holder, this.listener.position,
                this.listener.photo);
        }
        
    }
}
