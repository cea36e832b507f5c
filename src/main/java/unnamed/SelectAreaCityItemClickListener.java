/*
 * Returns the tapped city from SelectAreaCityActivity to its caller as "user_area_city" with
 * RESULT_OK, then closes the screen.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.telnonor.activity.SelectAreaActivity;
import com.telnonor.activity.SelectAreaCityActivity;

public final class SelectAreaCityItemClickListener implements AdapterView.OnItemClickListener {
	private SelectAreaCityActivity activity;
	
	public SelectAreaCityItemClickListener(SelectAreaCityActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// List positions include header views, so the header count is subtracted to index the city
		// names: with one header, position 3 maps to index 2.
		int index = position - SelectAreaCityActivity.getCityListView(activity).getHeaderViewsCount();
		String cityName = SelectAreaCityActivity.getCityNames(activity).get(index);
		Intent intent = new Intent(activity.mContext, SelectAreaActivity.class);
		intent.putExtra("user_area_city", cityName);
		activity.setResult(Activity.RESULT_OK, intent);
		activity.finish();
	}
}
