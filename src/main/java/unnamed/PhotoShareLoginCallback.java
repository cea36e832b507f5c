/*
 * When login finishes for the Share action, opens the share helper for the captured photo with the
 * logged-in user's fans id, the album id and the photo's content id.
 */
package unnamed;

import cn.com.wo.http.result.NewsListResult.NewsBean;

final class PhotoShareLoginCallback implements ActionCallback2 {
    private PhotoClickListener listener = null;
    
    PhotoShareLoginCallback(PhotoClickListener listener) {
    	super();
    	this.listener = listener;
    }
    
    @Override
    public void onLoginResult(PendingAction action) {
    	if(action == PendingAction.Share) {
    		NewsBean news = this.listener.photo.toNewsBean();

            ShareHelper.getInstance().show(listener.adapter.context,
                	UserSession.getCurrentUser().getFansid(), 
                	listener.adapter.albumId, news.getContentid(), 7);
    	}
    }
}
