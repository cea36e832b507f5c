/*
 * Calls SinaWbShareActivity.shareToWeibo with the stored title, content, image URL and link. Once
 * start is called, the share runs on this thread instead of the caller's.
 */
package unnamed;

import com.telnonor.auxiliary.SinaWbShareActivity;

public final class WeiboShareThread extends Thread {

		private SinaWbShareActivity activity;
		private String title;
		private String content;
		private String imageUrl;
		private String link;
		
		public WeiboShareThread(SinaWbShareActivity activity, String title, String content, 
				String imageUrl, String link) {
			this.activity = activity;
			this.title = title;
			this.content = content;
			this.imageUrl = imageUrl;
			this.link = link;
		}
		
		@Override
		public final void run() {
			SinaWbShareActivity.shareToWeibo(activity, title, content, imageUrl, link);
		}

	}
