package unnamed;

import com.mivarix.wofansclient.R;

import android.graphics.Bitmap;

final class AvatarLoadCallback implements BitmapLoadCallback {
	AvatarLoadCallback(MyFragment myFragment) {
		fragment = myFragment;
	}

	private MyFragment fragment;

	@Override
	public final void onSuccess(Bitmap bitmap) {
		// 设置头像
		if (bitmap != null) {
			fragment.avatarView.setImageBitmap(bitmap);
			// 模糊背景图片
			fragment.loadBlurredAvatar(bitmap);
		} else {
			fragment.avatarView.setImageResource(R.drawable.default_small_icon);
			MyFragment.getBackgroundView(fragment).setImageResource(R.drawable.default_big_bg);
		}
	}

	@Override
	public final void onFailure() {
		fragment.avatarView.setImageResource(R.drawable.default_small_icon);
		MyFragment.getBackgroundView(fragment).setImageResource(R.drawable.default_big_bg);
	}
}
