/*
 * Keeps the avatar view of one circular star item so the adapter can reuse it from the view tag.
 */
package unnamed;

import com.telnonor.control.CircularImageView;

/**
 * 偶像圆形头像适配器的Holder
 *
 */
public final class StarCircleHolder {
	/**
	 * 偶像圆头像
	 */
	public CircularImageView avatarView;

	public StarCircleHolder(StarCircleAdapter adapter) {
	}

}
