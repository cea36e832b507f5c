/*
 * Adapter for a forum's topic list with two row kinds: type 1 uses the MV layout, and type 2 uses
 * the photo layout with three square image slots. Both kinds share the header, counts, badges and
 * listeners bound in bindTopic, and photo rows also fill images through bindImages. Liking goes
 * through favoriteTopic and opening goes through TopicClickListener. Both take the forum id from
 * the topic or from this adapter's forumId, and do nothing when both are -1.
 */
package unnamed;

import com.mivarix.wofansclient.R;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.wo.http.result.TopicListResult;
import cn.com.wo.http.result.TopicListResult.TopicBean;

import com.telnonor.control.CircularImageView;
import com.telnonor.control.IconfontView;
import com.telnonor.control.TimeTextView;

import java.util.List;

public final class TopicListAdapter extends ViewListAdapter {

	private LayoutInflater inflater = null;
	
	/**
	 * 图片项宽高
	 */
	private int itemWidth = 0;
	
	/**
	 * 间隔
	 */
	private int spacing = 0;
	
	/**
	 * This field is package-visible, like detailUrl, forumId and loadingDialog, so the listener
	 * and callback classes can read the context and the shared state.
	 */
	Context context;
	
	/**
	 * 详情页访问链接
	 */
	String detailUrl = "";

	/**
	 * 记录当前所属的圈子Id
	 */
	int forumId = -1;

	/**
	 * 加载框
	 */
	LoadingDialog loadingDialog = null;

	public TopicListAdapter(Context context, List<?> items, int forumId) {
		super(null);
		this.context = context;
		this.forumId = forumId;
		inflater = LayoutInflater.from(this.context);
		// Spacing is half the dimension resource, and three images plus six spacings fill the
		// screen width. With a 10 px dimension and a 1080 px screen, spacing is 5 and itemWidth is
		// (1080 - 30) / 3 = 350.
		spacing = this.context.getResources().getDimensionPixelSize(
				R.dimen.topic_img_item_spacing);
		spacing /= 2;
		itemWidth = (UserSession.getCurrentUser().getScreenWidth() - spacing * 6) / 3;
	}

	/**
	 * Looks up the views that both row layouts have in common and returns the same holder.
	 * Layout-specific views are found by the caller.
	 */
	private static TopicViewHolder bindViewHolder(TopicViewHolder holder, View view) {
		holder.avatar = (CircularImageView) view.findViewById(R.id.iv_topic_author_avatar);
		holder.nickname = (TextView) view.findViewById(R.id.tv_topic_author_nickname);
		holder.level = (TextView) view.findViewById(R.id.tv_topic_author_level);
		holder.time = (TimeTextView) view.findViewById(R.id.txe_topic_publish_time);
		holder.likeIcon = (IconfontView) view.findViewById(R.id.tv_news_send_recom);
		holder.likeCount = (TextView) view.findViewById(R.id.tv_news_recom_count);
		holder.commentCount = (TextView) view.findViewById(R.id.tv_news_comment_count);
		holder.commentIcon = (IconfontView) view.findViewById(R.id.tv_news_send_comment);
		holder.typeIcon = (ImageView) view.findViewById(R.id.iv_topic_type_indicator);
		return holder;
	}
	
	private static void bindImages(TopicBean topicBean, TopicViewHolder holder) {
		// Every slot is hidden first so a recycled row shows none of its old images. Then as many
		// slots are shown as there are photos, up to the slot count. Two photos show slots 0 and
		// 1, and five photos show all three.
		for(int i = 0; i < holder.images.size(); ++i) {
			holder.images.get(i).setVisibility(View.GONE);
		}
		for(int i = 0; i < topicBean.getPhotos().size() && i < holder.images.size(); ++i) {
			ImageView imageView = holder.images.get(i);
			imageView.setVisibility(View.VISIBLE);
			ImageLoaderHelper.getInstance().displayWithSize(imageView, topicBean.getPhotos().get(i),
					imageView.getWidth(), imageView.getHeight());
		}
	}
	
	private void bindTopic(TopicViewHolder holder, TopicBean topicBean, int position) {
		
		// Type 1 hides the type icon and types 3 and 4 show it. Any other value leaves its
		// visibility as the row had it.
		switch(topicBean.getTopictype()) {
		case 1:
			{
				holder.typeIcon.setVisibility(View.GONE);
				break;
			}
		case 3:
		case 4:
			{
				holder.typeIcon.setVisibility(View.VISIBLE);
				break;
			}
		default:
			break;
		}
		
		// Records the bound type so getItemView can reject a recycled row that was built for
		// another type.
		holder.topicType = topicBean.getType();
		
		// 昵称
		holder.nickname.setText(topicBean.getNickName());
		
		// 是否精华
		if(topicBean.getIschoice() == 1 /* 1 是精华 */) {
			holder.choiceBadge.setVisibility(View.VISIBLE);
		} else {
			holder.choiceBadge.setVisibility(View.GONE);
		}
		
		// 是否置顶
		if(topicBean.getIstop() == 1 /* 1 是置顶 */) {
			holder.topBadge.setVisibility(View.VISIBLE);
		} else {
			holder.topBadge.setVisibility(View.GONE);
		}
		
		// Chosen or pinned topics show their content on one line, cut with an ellipsis. Other
		// topics are set back to multi-line, which a recycled single-line row needs.
		if(topicBean.getIschoice() == 1 || topicBean.getIstop() == 1) {
			holder.content.setSingleLine();
			holder.content.setEllipsize(TextUtils.TruncateAt.END);
		} else {
			holder.content.setSingleLine(false);
		}
		
		// 帖子内容
		holder.content.setText(topicBean.getTopiccontent());
		
		// 发布时间
		holder.time.setTime(AppUtils.formatTime(topicBean.getPublishtime()));
		
		// 头像
		String headPic = topicBean.getHeadPic();
		// A blank head picture is passed to the loader as an empty string.
		if(StringUtils.isBlank(headPic)) {
			headPic = "";
		}
		ImageLoaderHelper.getInstance().displayAvatar(holder.avatar, headPic,
				holder.avatar.getWidth(), holder.avatar.getHeight());

		// When the like views are shown, a liked topic gets the orange filled icon and others get
		// the gray one. The count shown is the raw upcount.
		if (topicBean.getUpcount() != -1/* -1 的情况下隐藏点赞图标和点赞数 */) {
			holder.likeIcon.setVisibility(View.VISIBLE);
			holder.likeCount.setVisibility(View.VISIBLE);
			// 是否点赞
			if(topicBean.isUp()) {
				holder.likeIcon.setTextColor(context.getResources().getColor(R.color.color_orange));
				holder.likeIcon.setText(context.getResources().getString(R.string.icon_texiao_xin));
			} else {
				holder.likeIcon.setTextColor(context.getResources().getColor(R.color.color_text_gray));
				holder.likeIcon.setText(context.getResources().getString(R.string.icon_hetongxuanzhong));
			}
			// 推荐数
			holder.likeCount.setText(topicBean.getUpcount() + "");
		} else {
			holder.likeIcon.setVisibility(View.GONE);
			holder.likeCount.setVisibility(View.GONE);
		}
		
		// 评论数
		if(topicBean.getCommentcount() != -1) {
			holder.commentCount.setVisibility(View.VISIBLE);
			holder.commentCount.setText(topicBean.getCommentcount() + "");
		} else {
			// For -1 the text becomes 0, and the visibility is left unchanged.
			holder.commentCount.setText("0");
		}
		
		// 点赞
		holder.likeIcon.setOnClickListener(new TopicLikeClickListener(this, topicBean, holder, position));
		
		// 评论按钮
		holder.commentIcon.setOnClickListener(new TopicClickListener(this, topicBean));
		
		// 级别,LV0
		if(!StringUtils.isBlank(topicBean.getFlevel())) {
			holder.level.setVisibility(View.VISIBLE);
			holder.level.setText(topicBean.getFlevel());
		} else {
			// A blank flevel falls back to the text LV0.
			holder.level.setVisibility(View.VISIBLE);
			holder.level.setText("LV0");
		}
	}
	
	@Override
	public final View getItemView(final int position, View convertView, ViewGroup parent) {
		final TopicListResult.TopicBean bean = (TopicListResult.TopicBean) items.get(position);

		// A recycled row whose holder records a different topic type is dropped, so the right
		// layout is inflated for this item.
		if (convertView != null) {
			TopicViewHolder holder = (TopicViewHolder) convertView.getTag();
			if(holder.topicType != bean.getType()) {
				convertView = null;
			}
		}
		
		switch(bean.getType()) {
			case 1:
			{
				TopicViewHolder holder = null;
				if (convertView == null) {
					holder = new TopicViewHolder(this);
					convertView = inflater.inflate(R.layout.topic_list_item_mv, null);
					holder = bindViewHolder(holder, convertView);
					holder.content = (TextView) convertView.findViewById(R.id.tv_topic_item_content);
					holder.topBadge = (TextView) convertView.findViewById(R.id.tv_topic_item_top);
					holder.choiceBadge = (TextView) convertView.findViewById(R.id.tv_topic_item_choice);
					convertView.setTag(holder);
				} else {
					holder = (TopicViewHolder) convertView.getTag();
				}
				bindTopic(holder, bean, position);
				break;
			}
			case 2:
			{
				TopicViewHolder holder = null;
				if (convertView == null) {
					holder = new TopicViewHolder(this);
					convertView = inflater.inflate(R.layout.topic_list_item_photo, null);
					holder = bindViewHolder(holder, convertView);
					holder.content = (TextView) convertView.findViewById(R.id.tv_topic_item_content);
					holder.topBadge = (TextView) convertView.findViewById(R.id.tv_topic_item_top);
					holder.choiceBadge = (TextView) convertView.findViewById(R.id.tv_topic_item_choice);
					holder.images.add((ImageView) convertView.findViewById(R.id.iv_topic_photo_item_1));
					holder.images.add((ImageView) convertView.findViewById(R.id.iv_topic_photo_item_2));
					holder.images.add((ImageView) convertView.findViewById(R.id.iv_topic_photo_item_3));
					// The first two images share one params object with a right margin of spacing.
					// The third gets fresh params with no margin, so three items of itemWidth with
					// two gaps make up the row.
					LinearLayout.LayoutParams params =
							new LinearLayout.LayoutParams(itemWidth/*宽*/, itemWidth/*高*/); 
					params.rightMargin = spacing;
					holder.images.get(0).setLayoutParams(params);
					holder.images.get(1).setLayoutParams(params);
					params =
							new LinearLayout.LayoutParams(itemWidth/*宽*/, itemWidth/*高*/); 
					holder.images.get(2).setLayoutParams(params);
					convertView.setTag(holder);
				} else {
					holder = (TopicViewHolder) convertView.getTag();
				}
				bindTopic(holder, bean, position);
				// Images are bound after bindTopic, and only for photo rows, whose holder has
				// three image slots.
				bindImages(bean, holder);
				break;
			}
		}
		
		return convertView;
	}
	
	/**
	 * 根据帖子id将指定帖子从集合中移除
	 * @param topicid 帖子id
	 */
	public final void removeTopic(int topicid) {
		// Removes only the first topic with the given id, then refreshes. The loop stops right
		// after the removal, so the shifted indices are never read, and no match leaves the list
		// unchanged.
		for(int i = 0; i < getCount(); ++i) {
			TopicBean bean = (TopicBean) items.get(i);
			if(bean.getTopicid() == topicid) {
				items.remove(i);
				notifyDataSetChanged();
				break;
			}
		}
	}

	/**
	 * 设置点击帖子的访问路径
	 *
	 * @param detailUrl 详情页访问链接
	 * @param forumId 圈子id
	 */
	public void setDetailInfo(String detailUrl, int forumId) {
		// Only stores the values. TopicClickListener and favoriteTopic read them at click time, so
		// later clicks use the new values.
		this.detailUrl = detailUrl;
		this.forumId = forumId;
	}

	/***
	 * 点赞回复
	 * @param viewHolder 点击的 ViewHolder
	 * @param bean	点击的Bean
	 * @param position 点击的位置
	 */
	public final void favoriteTopic(TopicViewHolder viewHolder, TopicListResult.TopicBean bean, int position) {
        // When logged in, the like callback is set on the shared sender, and the report goes out
        // with the user's fans id, the resolved forum id and the topic id.
        if(UserSession.isLoggedIn()) {
            ReportSender.getInstance().setListener(new TopicLikeCallback(this, position, bean, viewHolder));
            int qzid = bean.getQzid();
            if(qzid == -1) {
                // A topic without its own forum id falls back to forumId. If both are -1, the
                // method returns and nothing is sent.
                if (forumId == -1) {
                    // 没有圈子id时不发送点赞
                    return;
                }
                qzid = forumId;

            }
            ReportSender.getInstance().send(UserSession.getCurrentUser().getFansid(), qzid, 3,
					bean.getTopicid(), 0);
        }
        else
        {
            //需要先登录
            LoginPromptManager.getInstance().setPendingAction(new TopicFavCallback(this, viewHolder, bean, position), PendingAction.FAV);
            // When not logged in, a TopicFavCallback is stored as the pending FAV action before
            // the login dialog opens. After login, favoriteTopic runs again with the same holder,
            // topic and position.
            LoginPromptManager.getInstance().showLoginDialog(context);
        }
	}

}
