/*
 * Runnable that splits a comma-separated address string into a list and opens the gallery on that
 * list, starting at the given index.
 */
package unnamed;

import com.telnonor.activity.DetailWebViewActivity;
import com.telnonor.gallery.GalleryActivity;

import java.util.ArrayList;

/**
 * 在图库中显示页面传来的图片
 */
public final class ShowPicsRunnable implements Runnable {
	private DetailWebViewActivity activity;
	private String pics;
	private int index;

	/**
	 * pics holds the picture addresses separated by commas; index is the one shown first.
	 */
	public ShowPicsRunnable(DetailWebViewActivity activity, String pics, int index) {
		this.activity = activity;
		this.pics = pics;
		this.index = index;
	}

	@Override
	public final void run() {
		ArrayList<String> urls = new ArrayList<String>();
		// String.split drops trailing empty parts, so "a,b," gives two addresses, while an empty
		// pics string still yields one empty entry.
		for (String url : pics.split(",")) {
			urls.add(url);
		}
		activity.startActivity(GalleryActivity.createIntent(activity, urls, index));
	}
}
