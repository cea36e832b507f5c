/*
 * Holder for one topic row, shared by the MV and photo layouts. Its fields are filled when the row
 * is inflated, and the holder is stored as the row's tag.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import com.telnonor.control.CircularImageView;
import com.telnonor.control.IconfontView;
import com.telnonor.control.TimeTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * The images list starts empty and holds three views only in photo rows; MV rows leave it empty.
 */
public final class TopicViewHolder {
	
	/**
	 * 帖子类型
	 */
	public int topicType;
	
	/**
	 * The adapter argument is not kept.
	 */
	public TopicViewHolder(TopicListAdapter adapter) { }
	
	/**
	 * 作者头像
	 */
	public CircularImageView avatar;
	
	/**
	 * 作者昵称
	 */
	public TextView nickname;
	
	/**
	 * 作者等级
	 */
	public TextView level;
	
	/**
	 * 发布时间
	 */
	public TimeTextView time;
	
	/**
	 * 推荐标志
	 */
	public IconfontView likeIcon;
	
	/**
	 * 推荐数目
	 */
	public TextView likeCount;
	
	/**
	 * 评论数目
	 */
	public TextView commentCount;
	
	/**
	 * 评论图标
	 */
	public IconfontView commentIcon;
	
	/**
	 * 帖子类型图标
	 */
	public ImageView typeIcon;
	
	/**
	 * 图集 帖子的图片们
	 */
	public List<ImageView> images = new ArrayList<ImageView>(3);
	
	/**
	 * 置顶标志
	 */
	public TextView topBadge;
	
	/**
	 * 精华标志
	 */
	public TextView choiceBadge;
	
	/**
	 * 帖子内容
	 */
	public TextView content;
}
