/*
 * Click listener for the gallery's static-image fragment that treats a tap on the picture as
 * pressing back on the hosting activity.
 */
package unnamed;

import android.view.View;

final class StaticImageTapListener implements View.OnClickListener {
	private GalleryStaticImageFragment fragment;

	StaticImageTapListener(GalleryStaticImageFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View v) {
		// 单击图片等同于返回键
		fragment.getActivity().onBackPressed();
	}
}
