package unnamed;

import android.os.Handler;
import android.os.Message;

import com.telnonor.activity.DetailWebViewActivity;

/**
 * 定义DetailWebViewActivity的Handler
 */
public final class DetailWebViewHandler extends Handler {
	private DetailWebViewActivity activity;

	public DetailWebViewHandler(DetailWebViewActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		// Only REFRESH_STATE updates the labels, and each flag is true only when its field equals 1.
		switch (msg.what) {
		case DetailWebViewActivity.REFRESH_STATE:
			activity.webView2.updateActionLabels(
					activity.jsExtra == 1,
					(activity.jsState == 1));
		}
		super.handleMessage(msg);
	}
}
