/*
 * Closes the QQ share activity whatever the outcome. Cancel, completion and error each just call
 * finish on it.
 */
package unnamed;

import com.telnonor.auxiliary.QQShareActivity;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

public final class QQShareListener implements IUiListener {
	
	private QQShareActivity activity;
	
	public QQShareListener(QQShareActivity activity) {
		this.activity = activity;
	}

    @Override
    public final void onCancel() {
    	activity.finish();
    }

	@Override
	public final void onComplete(Object response) {
		activity.finish();
	}

	@Override
	public final void onError(UiError e) {
		activity.finish();
	}

}
