package unnamed;

import com.telnonor.activity.DetailWebViewActivity;

/**
 * 在DetailWebViewActivity中弹出提示
 */
public final class ToastRunnable implements Runnable {
	private DetailWebViewActivity activity;
	private String url;

	public ToastRunnable(DetailWebViewActivity activity, String url) {
		this.activity = activity;
		this.url = url;
	}

	/**
	 * The stored url string itself is the toast text, with true passed to ToastUtils.
	 */
	@Override
	public final void run() {
		ToastUtils.show(activity.mContext, url, true);
	}
}
