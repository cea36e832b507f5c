/*
 * Handles each tap in a photo row by comparing the clicked view with the views in the captured
 * holder. The photo opens a gallery of all the adapter's photo paths starting at this position,
 * and comment opens the news detail. Praise, collect and share check login first; when logged out
 * they store a matching pending action with a login callback and show the login dialog, so the
 * action can resume once login finishes.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.com.wo.http.result.AlbumDetailResult;
import cn.com.wo.http.result.AlbumDetailResult$PhotoListBean;
import cn.com.wo.http.result.NewsListResult.NewsBean;

import com.telnonor.gallery.GalleryActivity;

import java.util.ArrayList;

final class PhotoClickListener implements View.OnClickListener {
	/**
	 * Package-private so the login callbacks can reach the same adapter, holder, position and
	 * bean.
	 */
	final PhotoAdapter adapter;
    final PhotoViewHolder holder;
    final int position;
    final AlbumDetailResult$PhotoListBean photo;
    PhotoClickListener(PhotoAdapter adapter, PhotoViewHolder holder,
    		int position, AlbumDetailResult$PhotoListBean photo) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
        this.photo = photo;
    }

    @Override
    public final void onClick(View view) {
        if (view == holder.photo) {
            ArrayList<String> photos = new ArrayList<String>();
            int i;
            // The path list is rebuilt from the adapter's items on each tap, so it matches the
            // current list.
            for (i = 0; i < adapter.getCount(); ++i) {
                photos.add(((AlbumDetailResult$PhotoListBean)adapter.items.get(i)).getPhotopath());
            }

            Intent intent = GalleryActivity.createIntent(adapter.context, photos, position);
            adapter.context.startActivity(intent);
        }
        else if (view == this.holder.praiseButton) {
            // An already praised photo only shows a toast; no request is sent.
            if (this.photo.getIsUp() == 1) {
                ToastUtils.show(adapter.context, "已喜欢过", false);
            }
            else if (!UserSession.isLoggedIn()) {
                LoginPromptManager.getInstance().setPendingAction(new PhotoFavLoginCallback(this),
                    PendingAction.FAV);
                LoginPromptManager.getInstance().showLoginDialog(this.adapter.context);
            }
            else {
                this.adapter.praisePhoto(holder, position, photo);
            }
        }
        else if (view == holder.commentButton) {
            NewsBean news = photo.toNewsBean();
            news.setStarid(adapter.albumId);
            AppUtils.openNewsDetail(adapter.context, news, adapter.albumId, false);
        }
        else if (view == holder.collectButton) {
            // Uncollecting is checked before login, so a collected photo sends the uncollect
            // request without a login prompt.
            if (photo.getIsCol() == 1) {
            	adapter.uncollectPhoto(holder, position, photo);
            }
            else if (!UserSession.isLoggedIn()) {
                LoginPromptManager.getInstance().setPendingAction(new PhotoCollectionLoginCallback(this), PendingAction.Collection);
            	LoginPromptManager.getInstance().showLoginDialog(adapter.context);
            	
            }
            else {

                adapter.collectPhoto(holder, position, photo);
            }
        }
        else if (view == holder.shareButton) {
            if (!UserSession.isLoggedIn()) {
                
        		LoginPromptManager.getInstance().setPendingAction(new PhotoShareLoginCallback(this), PendingAction.Share);
        		LoginPromptManager.getInstance().showLoginDialog(adapter.context);
            }
            else {
            	// The photo becomes a news bean only to supply the content id passed to the share
            	// helper.
            	NewsBean news = photo.toNewsBean();

                ShareHelper.getInstance().show(adapter.context,
                	UserSession.getCurrentUser().getFansid(),
                	adapter.albumId, news.getContentid(), 7);
            }
        }

    }
}
