/*
 * Builds a horizontal strip of star logos headed by a plus cell, plus a toggle view that closes
 * the strip. Logo taps go to StarItemClickListener, header taps to SelectStarClickListener and
 * toggle taps to StarPanelDismissListener. The adapter starts empty, and StarListCallback fills it
 * when a star request succeeds. followController, when set, is told about selections and
 * dismissals. Both views start hidden.
 */
package unnamed;

import com.mivarix.wofansclient.R;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import cn.com.wo.hlz.view.AbsHorizontalListView;
import cn.com.wo.hlz.view.HorizontalListView;

public final class StarHorizontalPanel {
	private View headerView;
	public Context context;
	public LoadingDialog panelHelper = null;
	public StarsRequest starRequest = null;
	public RequestTask runner = null;
	public RequestCallback2 starCallback = new StarListCallback(this);
	public HorizontalListView listView;
	public View toggleView;
	StarLogoAdapter starAdapter;
	public StarFollowController followController = null;

	public StarHorizontalPanel(Context ctx, HorizontalListView horizontalView,
			View view) {
		context = ctx;
		listView = horizontalView;
		toggleView = view;
		headerView = LayoutInflater.from(context).inflate(
				R.layout.more_star_header, null);
		((ImageView) headerView.findViewById(R.id.avatar_thumb))
				.setImageResource(R.drawable.plus_photo);
		// The header is made a square, sized by the login_logo_width dimension.
		int size = context.getResources()
				.getDimensionPixelSize(R.dimen.login_logo_width);
		headerView.setLayoutParams(new AbsHorizontalListView.LayoutParams(size,
				size));
		listView.addHeaderView(headerView);
		starAdapter = new StarLogoAdapter(context, null);
		listView.setAdapter(starAdapter);
		listView.setOnItemClickListener(new StarItemClickListener(this));
		headerView.setOnClickListener(new SelectStarClickListener(this));
		toggleView.setOnClickListener(new StarPanelDismissListener(this));
		hidePanels();
	}

	public final void hidePanels() {
		listView.setVisibility(View.GONE);
		toggleView.setVisibility(View.GONE);
	}
}
