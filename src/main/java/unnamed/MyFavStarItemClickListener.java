/*
 * When the tapped grid item is the entry named 添加修改, this opens SelectStarActivity and closes the
 * current screen; any other item does nothing.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.com.wo.http.result.GetStarListResult.StarInfo;

import com.telnonor.activity.MyFavStarActivity;
import com.telnonor.activity.SelectStarActivity;

public final class MyFavStarItemClickListener implements AdapterView.OnItemClickListener {
	private MyFavStarActivity activity;

	public MyFavStarItemClickListener(MyFavStarActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

		// The position indexes the adapter's item list directly, with no offset for headers.
		StarInfo s = (StarInfo) MyFavStarActivity.getAdapter(activity).getItems().get(position);
		if (s.getStarname().equals("添加修改")) {
			Intent intent = new Intent(activity.mContext, SelectStarActivity.class);
			activity.startActivity(intent);
			// finish() follows startActivity, so this screen is removed while the selection screen
			// opens.
			activity.finish();
		}

	}

}
