/*
 * Routes BaseAdapter.getView to the abstract getItemView, so subclasses only build row views.
 * clear and setItems simply defer to the parent.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public abstract class ViewListAdapter extends ListDataAdapter {

	public ViewListAdapter(List items) {
		super(items);
	}

	@Override
	public void clear() {
		super.clear();
	}

	@Override
	public void setItems(List items) {
		super.setItems(items);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		return getItemView(position, convertView, parent);
	}

	public abstract View getItemView(int position, View convertView,
			ViewGroup parent);

}
