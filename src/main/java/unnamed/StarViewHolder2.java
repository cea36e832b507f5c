/*
 * Holder for one star ranking row. It is filled from the row's layout on inflation and stored as
 * the row's tag, and the constructor ignores its adapter.
 */
package unnamed;

import android.widget.TextView;

import com.telnonor.control.CircularImageView;

/**
 * 明星排行Item视图
 *
 */
public final class StarViewHolder2 {

	/**
	 * 排名
	 */
	public TextView rank;
	
	/**
	 * 头像
	 */
	public CircularImageView avatar;
	
	/**
	 * 昵称
	 */
	public TextView name;
	
	/**
	 * 粉丝数
	 */
	public TextView fans;
	
	/**
	 * 关注按钮
	 */
	public TextView followButton;
	
	public StarViewHolder2(StarListAdapter adapter) { }
	
}
