/*
 * QQ auth listener for sharing. It passes the context and scope to the base class and does nothing
 * on completion.
 */
package unnamed;

import android.content.Context;

import com.telnonor.auxiliary.QQBaseActivity;

public final class QQShareCallback extends QqAuthListener {

	public QQShareCallback(QQBaseActivity activity, Context context, String scope) {
		super(context, scope);
	}

	@Override
	public final void onComplete(Object response) {
	}
}
