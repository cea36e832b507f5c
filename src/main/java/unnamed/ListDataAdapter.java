/*
 * Base adapter that holds a raw List of items and refreshes attached views after each change. A
 * null list counts as empty, and subclasses supply the row views.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class ListDataAdapter extends BaseAdapter {
	public List items = null;

	public ListDataAdapter(List items) {
		this.items = items;
	}

	public final List getItems() {
		return this.items;
	}

	public void addItems(List items) {
		if (this.items == null) {
			// A list created here gets the incoming size plus five slots. For example, 10 incoming
			// items give an initial capacity of 15.
			int addCapacity = items == null ? 0 : items.size();
			addCapacity += 5;
			this.items = new ArrayList(addCapacity);
		}

		this.items.addAll(items);

		notifyDataSetChanged();
	}

	public void clear() {
		if (this.items != null) {
			items.clear();
		}
		notifyDataSetChanged();
	}

	/**
	 * The given list is kept by reference, so outside changes to it show after the next
	 * notifyDataSetChanged.
	 */
	public void setItems(List items) {
		this.items = items;

		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return this.items == null ? 0 : this.items.size();
	}

	@Override
	public Object getItem(int position) {
		return this.items == null ? null : this.items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		return null;
	}

}
