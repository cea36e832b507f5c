/*
 * Holds an inflated list row and caches its child views by id, so adapters can reuse rows. get
 * inflates a new row when convertView is null, and otherwise returns the holder stored in the
 * row's tag; the setters return the holder for chaining, and setImage loads through the shared
 * ImageLoader2.
 */
package unnamed;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

public final class ViewHolder {
	public View view;
	private final SparseArray<View> views;

	private ViewHolder(Context context, ViewGroup parent, int layoutId,
					   int position) {
		views = new SparseArray<View>();
		view = LayoutInflater.from(context).inflate(layoutId, parent, false);
		// Storing the holder in the tag is what lets get recover it from a reused convertView.
		view.setTag(this);
	}

	public static ViewHolder get(Context context, View convertView,
								 ViewGroup parent, int layoutId, int position) {
		if (convertView == null) {
			return new ViewHolder(context, parent, layoutId, position);
		}
		return (ViewHolder) convertView.getTag();
	}

	@SuppressWarnings("unchecked")
	public final <T extends View> T findView(int viewId) {
		View v = views.get(viewId);
		// A view that is found is cached by id, so later lookups skip findViewById; the cast to T
		// is unchecked.
		if (v == null) {
			v = view.findViewById(viewId);
			views.put(viewId, v);
		}
		return (T) v;
	}

	public final ViewHolder setText2(int viewId, String text) {
		TextView tv = findView(viewId);
		tv.setText(text);
		return this;
	}

	public final ViewHolder setImage(int viewId, String url) {
		ImageLoader2.getInstance(3, QueueMode.LIFO).display(url,
				(ImageView) findView(viewId));
		return this;
	}
}
