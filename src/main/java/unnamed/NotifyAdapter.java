/*
 * Lists system notifications, each row showing one fixed title, the time parsed from its creation
 * time and its text content. Views are inflated once and reused through a holder kept in the
 * view's tag.
 */
package unnamed;

import com.mivarix.wofansclient.R;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.wo.http.result.GetNotifysResult;
import cn.com.wo.http.result.GetNotifysResult.NotifyBean;

import com.telnonor.control.TimeTextView;

import java.util.List;

public final class NotifyAdapter extends ViewListAdapter {
    private Context context;

    public NotifyAdapter(Context context, List<GetNotifysResult.NotifyBean> items) {
        super(null);

        this.context = context;
    }

    @Override
    public final View getItemView(int position, View convertView, ViewGroup parent) {
        View v = null;
        NotifyViewHolder holder = new NotifyViewHolder(this);
        // Only new rows look up child views; a recycled row returns the holder stored in its tag.
        if (convertView == null) {
            v = LayoutInflater.from(this.context).inflate(R.layout.notify_item, null);
            holder = new NotifyViewHolder(this);
            v.findViewById(2131296650);
            holder.title = (TextView)v.findViewById(2131296651);
            holder.time = (TimeTextView)v.findViewById(2131296654);
            holder.content = (TextView)v.findViewById(2131296447);
            v.setTag(holder);
        }
        else {
            v = convertView;
            holder = (NotifyViewHolder)convertView.getTag();
        }

        NotifyBean entity = (NotifyBean)items.get(position);


        // Every row gets the same title; only time and content come from the notification.
        holder.title.setText("系统消息");
        holder.time.setTime(AppUtils.parseTime(entity.getCreatetime()));
        holder.content.setText(entity.getTextcontent());
        return v;
    }
}
