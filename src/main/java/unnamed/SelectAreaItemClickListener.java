/*
 * Handles a tap on a province in SelectAreaActivity. The province name is saved as the selected
 * area first. A province with cities opens SelectAreaCityActivity with their names, while a
 * province without cities is returned straight away as "user_area".
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.telnonor.activity.SelectAreaActivity;
import com.telnonor.activity.SelectAreaCityActivity;
import com.telnonor.activity.SettingMyProfileActivity;

import java.util.ArrayList;

public final class SelectAreaItemClickListener implements AdapterView.OnItemClickListener {
	private SelectAreaActivity activity;
	
	public SelectAreaItemClickListener(SelectAreaActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		
		// Header views shift list positions, so with two headers, position 5 selects province
		// index 3.
		int index = position - SelectAreaActivity.getAreaListView(activity).getHeaderViewsCount();
		
		SelectAreaActivity.setSelectedArea(activity,
				SelectAreaActivity.getProvinceList(activity).get(index)
						.getProvinceName());
		
		// A null city list and an empty one both take the else branch.
		if (SelectAreaActivity.getProvinceList(activity).get(index).getCitys() != null
				&& SelectAreaActivity.getProvinceList(activity).get(index)
						.getCitys().size() > 0) {
			Intent intent = new Intent(activity.mContext,
					SelectAreaCityActivity.class);
			
			ArrayList<String> cityNames = new ArrayList<String>();
			for (int i = 0; i < SelectAreaActivity.getProvinceList(activity).get(index)
					.getCitys().size(); i++) {
				cityNames.add(SelectAreaActivity.getProvinceList(activity).get(index).getCitys()
						.get(i).getCityName());
			}
			intent.putExtra("citys", cityNames);
			// Request code 1001 marks the city screen's reply, which that screen sends back as
			// "user_area_city".
			activity.startActivityForResult(intent, 1001);
		} else {
			Intent intent = new Intent(activity.mContext,
					SettingMyProfileActivity.class);
			intent.putExtra("user_area", SelectAreaActivity.getSelectedArea(activity));
			activity.setResult(Activity.RESULT_OK, intent);
			activity.finish();
		}
	}
}
