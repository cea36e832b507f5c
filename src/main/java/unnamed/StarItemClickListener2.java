/*
 * Row click handler that makes the clicked star the user's current star and then broadcasts a star
 * change request.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.com.wo.http.result.GetStarListResult.StarInfo;

final class StarItemClickListener2 implements View.OnClickListener {
	
	/**
	 * 适配器
	 */
	private StarListAdapter adapter;
	
	/**
	 * 明星信息
	 */
	private StarInfo star;
	
	StarItemClickListener2(StarListAdapter adapter, StarInfo star) {
		this.adapter = adapter;
		this.star = star;
	}

	@Override
	public final void onClick(View v) {
		// The id is stored before the broadcast goes out. Starid must parse as an int, or
		// Integer.parseInt throws.
		UserSession.getCurrentUser().setCurrentStarId(Integer.parseInt(star.getStarid()));	
		Intent i = new Intent("star_change_request");
		adapter.context.sendBroadcast(i);
	}
}
