/*
 * ArrayAdapter that renders popup menu entries, with each row showing a MenuItem2's icon and title
 * in a layout given by a fixed resource id. The same id is also passed to the superclass.
 */
package unnamed;

import com.mivarix.wofansclient.R;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * 弹出菜单适配器
 */
public final class MenuAdapter extends ArrayAdapter<MenuItem2> {

	private ArrayList<MenuItem2> items;
	private LayoutInflater inflater;

	/**
	 * 弹出菜单适配器构造函数
	 * 
	 * @param context
	 *            上下文
	 * @param list
	 *            数据列表
	 */
	public MenuAdapter(Context context, ArrayList<MenuItem2> list) {
		super(context, 2130903047, list);
		this.items = list;
		this.inflater = LayoutInflater.from(context);
	}
	
	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		// Recycled rows are reused and only new ones are inflated, so the binding below must set
		// every field it shows.
		if (convertView == null) {
			convertView = this.inflater.inflate(2130903047, null);
		}
		MenuItem2 item = this.items.get(position);
		if (item != null) {
			ImageView iconView = (ImageView) convertView.findViewById(R.id.imgPopup);
			iconView.setImageDrawable(item.icon);

			TextView textView = (TextView) convertView.findViewById(R.id.lblPopup);
			textView.setText(item.title);
		} else {
			// A null entry makes this position return null instead of a row.
			convertView = null;
		}
		return convertView;
	}

}
