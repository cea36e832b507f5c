/*
 * Runs on the ToastUtils handler to fill and show the single shared toast with a success or
 * failure icon and a message, then schedules hideTask.
 */
package unnamed;

import com.mivarix.wofansclient.R;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

final class ToastShowTask implements Runnable {
	private Context context;
	private boolean success;
	private String message;

	ToastShowTask(Context context, boolean success, String message) {
		this.context = context;
		this.success = success;
		this.message = message;
	}

	@Override
	public final void run() {
		// The toast and its views are built only once, from the first caller's context, and kept
		// in ToastUtils statics; later runs only swap the icon and text.
		if (ToastUtils.toast == null) {
			ToastUtils.toast = new Toast(this.context);
			ToastUtils.toastView = LayoutInflater.from(this.context).inflate(R.layout.toast_view, null);
			ToastUtils.iconView = (ImageView) ToastUtils.toastView.findViewById(R.id.toast_icon);
			ToastUtils.messageView = (TextView) ToastUtils.toastView.findViewById(R.id.toast_message);
			// The hide task still cuts the display to 1.2 s.
			ToastUtils.toast.setGravity(Gravity.CENTER, 0, 0);
			ToastUtils.toast.setDuration(Toast.LENGTH_LONG);
			ToastUtils.toast.setView(ToastUtils.toastView);
		}

		// 显示消息
		if (this.success) {
			ToastUtils.iconView.setImageResource(R.drawable.ic_success);
		} else {
			ToastUtils.iconView.setImageResource(R.drawable.ic_failed);
		}
		ToastUtils.messageView.setText(this.message);

		// 显示1.2s
		ToastUtils.handler.postDelayed(ToastUtils.hideTask, 1200L);
		// Because ToastUtils.show removed any pending hide, the 1200 ms count restarts with each
		// message.
		ToastUtils.toast.show();
	}
}
