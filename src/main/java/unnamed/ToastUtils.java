/*
 * Shows short status toasts through one shared Toast. show drops any pending hide and posts a
 * ToastShowTask, whose run builds or reuses the views and schedules hideTask.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

/**
 * 信息提示工具类
 */
public final class ToastUtils {

	static Toast toast;
	/**
	 * A no-argument Handler binds to the Looper of the thread that first loads this class, so that
	 * thread runs all show and hide tasks.
	 */
	static Handler handler = new Handler();
	static Runnable hideTask = new ToastHideTask();
	static View toastView;
	static ImageView iconView;
	static TextView messageView;

	public static void show(Context context, String message, boolean success) {
		// 上下文为空或页面正在关闭，不显示
		if (context == null || (context instanceof Activity && ((Activity) context).isFinishing())) {
			return;
		}

		// 删除隐藏任务
		handler.removeCallbacks(hideTask);

		Runnable showTask = new ToastShowTask(context, success, message);

		// 发消息显示Toast
		handler.post(showTask);
	}

}
