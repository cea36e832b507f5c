/*
 * Shows stars in a grid where lists given to setItems or addItems end with one extra add entry, a
 * sentinel StarInfo recognised only by its fixed name. Binding draws that entry with the add icon
 * instead of loading a photo.
 */
package unnamed;

import com.mivarix.wofansclient.R;

import android.content.Context;
import android.view.View;
import android.widget.GridView;

import cn.com.wo.http.result.GetStarListResult;

import java.util.ArrayList;
import java.util.List;

public final class GridStarAdapter extends StarSelectAdapter {

  // trailing entry that opens the add/edit screen
  private GetStarListResult.StarInfo addItem = new GetStarListResult.StarInfo();
    public GridStarAdapter(Context context,
                           List<GetStarListResult.StarInfo> items,
                           GridView gridView) {
        super(context, null, gridView);

        addItem.setStarname("添加修改");
    }

    @Override
    public void bindStarHolder(StarViewHolder holder, int position) {
        // Entries are told apart by name alone, so a real star with the same name would also get
        // the add icon.
        GetStarListResult.StarInfo entity = (GetStarListResult.StarInfo) items.get(position);
        if (entity.getStarname().equals("添加修改")) {
            holder.nameText.setText(entity.getStarname());
            holder.avatar.setImageResource(R.drawable.add);
        }else{
            holder.nameText.setText(entity.getStarname());
            ImageLoaderHelper.getInstance().displayPhoto(holder.avatar, entity.getHeadlogol());
        }

        // Selection icons are hidden for every grid cell.
        holder.selectIcon.setVisibility(View.GONE);
    }

    @Override
    public void addItems(List values) {
        if (this.items == null) {
            int count = values == null ? 0 : values.size();
            this.items = new ArrayList<GetStarListResult.StarInfo>(count + 5);
        }

        // The old trailing entry is removed first so exactly one add entry ends the list; for
        // example [A, add] plus [B] becomes [A, B, add].
        if (this.items.size() != 0 &&
                ((GetStarListResult.StarInfo) this.items.get(this.items.size() - 1)).getStarname()
                         .equals("添加修改")) {
            this.items.remove(this.items.size() - 1);
        }

        this.items.addAll(values);
        this.items.add(addItem);
        this.notifyDataSetChanged();
    }

    @Override
    public void setItems(List values) {
         // The given list itself is stored and gets the add entry appended, so the caller's list
         // changes too.
         this.items = values;
         this.items.add(addItem);
         this.notifyDataSetChanged();
    }
}
