/*
 * After login, repeats the collect request for the listener's captured photo, but only when the
 * finished action is Collection.
 */
package unnamed;

final class PhotoCollectionLoginCallback implements ActionCallback2 {
    private PhotoClickListener listener = null;
    
    PhotoCollectionLoginCallback(PhotoClickListener listener) {
    	super();
    	this.listener = listener;
    }
    @Override
    public void onLoginResult(PendingAction action) {
    	if(action == PendingAction.Collection) {
    		listener.adapter.collectPhoto(this.listener.holder, this.listener.position,
                    this.listener.photo);
    	}
    }
}
