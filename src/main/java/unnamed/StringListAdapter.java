/*
 * Shows a list of plain strings, one per row in a single text view, reusing recycled rows through
 * a holder stored in the view's tag.
 */
package unnamed;

import com.mivarix.wofansclient.R;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

public final class StringListAdapter extends ViewListAdapter {
    private Context context = null;

    public StringListAdapter(Context context, List<String> items) {
        super(items);

        this.context = context;
    }

    @Override
    public final View getItemView(int position, View convertView, ViewGroup parent) {
        View view = null;
        StringViewHolder stringViewHolder = null;
        // The text view is looked up only when a row is inflated; recycled rows reuse the tagged
        // holder, so the cast below expects rows made by this adapter.
        if (convertView == null) {
            stringViewHolder = new StringViewHolder(this);
            view = LayoutInflater.from(this.context).inflate(R.layout.normal_string_item, null);
            stringViewHolder.text = (TextView)view.findViewById(R.id.info);
            view.setTag(stringViewHolder);
        }
        else {
            stringViewHolder = (StringViewHolder)convertView.getTag();
            view = convertView;
        }

        String string = (String)this.items.get(position);
        stringViewHolder.text.setText(string);
        return view;
    }
}
