/*
 * Renders a user's saved collection as a list and handles deleting entries from it. getItemView
 * picks a row layout from each entry's collection type and, for news and topic entries, from the
 * converted bean's type. A recycled row is reused only when the ViewHolder2 in its tag records a
 * matching contentType and viewType. Each row gets a click listener that opens the detail screen
 * and a long-click listener that leads to showDeleteConfirm, which stores the target in contentId
 * and contentType. ConfirmDeleteListener then calls deleteItem, and OperationCallback reads those
 * same fields to remove the row, count it and notify emptyListener once the request succeeds.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.wo.http.result.GetCollectionResult;
import cn.com.wo.http.result.GetCollectionResult$ColBean;
import cn.com.wo.http.result.NewsListResult;
import cn.com.wo.http.result.TopicListResult;

import com.telnonor.control.CircularImageView;
import com.telnonor.control.IconfontView;
import com.telnonor.control.TimeTextView;

import java.util.List;

public final class MyCollectionAdapter extends ViewListAdapter {

	/**
	 * Package-visible so the listeners and OperationCallback can open screens, show toasts and
	 * show the loading dialog with it.
	 */
	Context context;
	private LayoutInflater inflater = null;
	/**
	 * Confirmation dialog, created on the first long press and reused for every later one.
	 */
	private CenterMessageDialog dialog;
	/** 每一项图片的大小 **/
	private int itemImageSize = 0;
	/**
	 * Half of a dimension resource; used as the right gap between thumbnails and as the bottom
	 * margin under the title and time in collection rows.
	 */
	private int itemMargin = 0;
	/**
	 * Id and type of the entry awaiting deletion. They are set by showDeleteConfirm and read later
	 * by ConfirmDeleteListener and OperationCallback, so only the most recently long-pressed entry
	 * is tracked.
	 */
	int contentId = 0;
	int contentType = 0;
	/** 已删除的项数 **/
	int removedCount = 0;
	/**
	 * Task for the most recent delete request; showDeleteConfirm cancels it, and deleteItem
	 * replaces it with a new task on each call.
	 */
	private RequestTask requestExecutor;
	/**
	 * Loading dialog handle that OperationCallback shows when a request starts and dismisses when
	 * it ends.
	 */
	LoadingDialog pendingRequest;
	private DeleteCollectionRequest deleteRequest;
	/**
	 * Told after each successful deletion so the screen can switch to its empty state; null until
	 * setEmptyListener is called.
	 */
	CollectionEmptyListener emptyListener = null;
	/**
	 * One callback shared by every delete request; it reads the adapter's contentId and
	 * contentType when the request completes instead of keeping its own copy.
	 */
	private RequestCallback2 callback = new OperationCallback(this);

    /**
     * Passes null to the base adapter and computes thumbnail sizing once from the screen width.
     */
    public MyCollectionAdapter(Context context, List items) {
        super(null);
		this.context = context;
		this.inflater = LayoutInflater.from(this.context);
		this.itemMargin = this.context.getResources().getDimensionPixelSize(
				2131034227);
		this.itemMargin /= 2;
		// Three square thumbnails share the screen width after six half-margins are subtracted.
		// For example, a dimension of 20 gives itemMargin 10, and a 1080-pixel width then gives
		// (1080 - 60) / 3 = 340 pixels per thumbnail.
		this.itemImageSize = (UserSession.getCurrentUser().getScreenWidth()
				- this.itemMargin * 6) / 3;
    }
	
	/**
	 * Chooses and binds a row for the entry at position, then attaches click and long-click
	 * listeners that capture that entry.
	 */
	@Override
	public final View getItemView(int position, View itemView, ViewGroup parent) {
		GetCollectionResult$ColBean colBean = (GetCollectionResult$ColBean) items.get(position);
		
		// A recycled row is dropped when the type recorded in its holder differs from this entry's
		// collection type, which forces a fresh layout further down.
		if (itemView != null) {
			ViewHolder2 holder = (ViewHolder2) itemView.getTag();
			if (holder.contentType != colBean.getColtype()) {
				itemView = null;
			}
		}
		// Collection types 1 and 2 render as news and 3 and 4 as topics; every other type, listed
		// or not, goes through bindCollectionView.
		switch (colBean.getColtype()) {
		case 1:
		case 2:
			NewsListResult.NewsBean bean = colBean.toNewsBean();
            Log.d("MyCollectionListAdapter", "bindDynamicView---" + bean.getTitle());
            
            // The recycled row is also discarded when its recorded view type differs from the news
            // bean's type, because bindNewsView reuses whatever row it is given without checking.
            if(itemView != null){
            	ViewHolder2 holder = (ViewHolder2) itemView.getTag();
    			if (holder.viewType != bean.getType())
    				itemView = null;
    		}
            // Type 10000 and any unlisted type use the plain news row; 10002 builds a full
            // news-list row through a temporary NewsListAdapter.
            switch (bean.getType()) {
			case 10000:
				itemView = bindNewsView(itemView, bean);
				break;
			case 10002: {
		        // A throwaway NewsListAdapter over this adapter's entries lends its inflater,
		        // image width and binding helpers. This branch always inflates a new view and
		        // never reuses itemView.
		        final NewsListAdapter adapter = new NewsListAdapter(context, items);
	        	ViewHolder2 holder = new ViewHolder2(this);
	        	itemView = adapter.inflater.inflate(2130903170, null);
				itemView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
				
				NewsViewHolder holder3 = new NewsViewHolder(adapter);
                holder3.coverLayout = (LinearLayout) itemView.findViewById(2131296745);
                holder3.plainLayout = (LinearLayout) itemView.findViewById(2131296752);
                holder3.groupLayout = (LinearLayout) itemView.findViewById(2131296763);
                holder3.coverTitle = (TextView) itemView.findViewById(2131296746);
                holder3.plainTitle = (TextView) itemView.findViewById(2131296757);
                holder3.groupTitle = (TextView) itemView.findViewById(2131296764);
                holder3.coverBadge = (TextView) itemView.findViewById(2131296747);
                holder3.plainBadge = (TextView) itemView.findViewById(2131296758);
                itemView.findViewById(2131296753);
                holder3.coverFrame1 = (FrameLayout) itemView.findViewById(2131296765);
                holder3.coverFrame2 = (FrameLayout) itemView.findViewById(2131296769);
                holder3.coverFrame3 = (FrameLayout) itemView.findViewById(2131296773);
                holder3.plainCover = (ImageView) itemView.findViewById(2131296754);
                holder3.groupThumb1 = (ImageView) itemView.findViewById(2131296766);
                holder3.groupThumb2 = (ImageView) itemView.findViewById(2131296770);
                holder3.groupThumb3 = (ImageView) itemView.findViewById(2131296774);
                itemView.findViewById(2131296755);
                itemView.findViewById(2131296767);
                itemView.findViewById(2131296771);
                itemView.findViewById(2131296775);
                holder3.plainVideoIcon = (IconfontView) itemView.findViewById(2131296756);
                holder3.groupVideoIcon1 = (IconfontView) itemView.findViewById(2131296768);
                holder3.groupVideoIcon2 = (IconfontView) itemView.findViewById(2131296772);
                holder3.groupVideoIcon3 = (IconfontView) itemView.findViewById(2131296776);
                // Cover frames are sized at the image width by three quarters of it; an image
                // width of 300 gives 300 by 225.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(adapter.imageWidth, adapter.imageWidth * 3 / 4);
				holder3.coverFrame1.setLayoutParams(layoutParams);
				holder3.coverFrame2.setLayoutParams(layoutParams);
				holder3.coverFrame3.setLayoutParams(layoutParams);
				holder3.coverSource = (TextView) itemView.findViewById(2131296749);
                holder3.coverTime = (TimeTextView) itemView.findViewById(2131296748);
                holder3.coverCommentCount = (TextView) itemView.findViewById(2131296750);
                holder3.plainSource = (TextView) itemView.findViewById(2131296760);
                holder3.plainTime = (TimeTextView) itemView.findViewById(2131296759);
                holder3.plainCommentCount = (TextView) itemView.findViewById(2131296761);
                holder3.groupSource = (TextView) itemView.findViewById(2131296778);
                holder3.groupTime = (TimeTextView) itemView.findViewById(2131296777);
                holder3.groupCommentCount = (TextView) itemView.findViewById(2131296779);
                holder3.coverIcon1 = (IconfontView) itemView.findViewById(2131296751);
                holder3.coverIcon2 = (IconfontView) itemView.findViewById(2131296762);
                holder3.coverIcon3 = (IconfontView) itemView.findViewById(2131296780);
		        // The NewsViewHolder is tagged first because the binding helpers below and
		        // bindClickListeners read it back from the tag.
		        itemView.setTag(holder3);
				
            	// Layouts 10000 and 10002 are delegated to the borrowed adapter. Layout 10001 is
            	// bound here, showing only the plain section with its single cover. Any other
            	// layout type leaves the sections as inflated.
            	switch (NewsListAdapter.getLayoutType(bean)) {
				case 10000:
					adapter.bindTextNews(position, itemView, holder3);
		            break;
				case 10001:
					// 置顶时标题前留出置顶标签的位置
					if (bean.getIstop() == 1) {
						holder3.plainBadge.setVisibility(View.VISIBLE);
						holder3.plainTitle.setText("\u3000\u3000\u3000" + bean.getTitle());
					} else {
						holder3.plainBadge.setVisibility(View.GONE);
						holder3.plainTitle.setText(bean.getTitle());
					}
					ImageLoaderHelper.getInstance().displayPhoto(holder3.plainCover, bean.getContentcover());
					// Content types 9 and 10 show the play icon, the same test showNewsImages
					// uses.
					if (bean.getContenttype() != 9 && bean.getContenttype() != 10) {
						holder3.plainVideoIcon.setVisibility(View.GONE);
					} else {
						holder3.plainVideoIcon.setVisibility(View.VISIBLE);
					}
					holder3.plainTime.setTime(AppUtils.parseTime(bean.getContenttime()));
					holder3.plainSource.setText(bean.getComefrom());
					holder3.plainCommentCount.setText("" + bean.getCommentcount());
					holder3.coverLayout.setVisibility(View.GONE);
					holder3.plainLayout.setVisibility(View.VISIBLE);
					holder3.groupLayout.setVisibility(View.GONE);
					break;
				case 10002:
					adapter.bindImageNews(position, itemView, holder3);
		            break;
				default:
					break;
				}
            	
            	adapter.bindClickListeners(itemView, (NewsViewHolder) itemView.getTag(), bean, position);
				// The tag is swapped to a ViewHolder2 so the recycling checks at the top of this
				// method can read the types. Its view fields stay null; every other branch
				// discards a row whose viewType is 10002, and this branch inflates anew.
				itemView.setTag(holder);
				holder.contentType = bean.getContenttype();
				holder.viewType = bean.getType();
				break;
			}
			default:
				itemView = bindNewsView(itemView, bean);
				break;
			}
            break;
		case 3:
		case 4:
			TopicListResult.TopicBean topicBean = colBean.toTopicBean();
	        Log.d("MyCollectionListAdapter", "bindTopicView---" + topicBean.getTopiccontent());
	        // Topic rows likewise discard a recycled row whose view type differs from the topic
	        // bean's type.
	        if(itemView != null){
        		ViewHolder2 holder = (ViewHolder2) itemView.getTag();
    			if (holder.viewType != topicBean.getType())
    				itemView = null;
    		}
            // Topic type 1 uses a layout without photo views, type 2 adds three square photo
            // views, and any other type falls back to the generic collection row.
            switch (topicBean.getType()) {
			case 1:
				Log.d("MyCollectionListAdapter", "bindTextItem---" + topicBean.getTopiccontent());
				if (itemView == null) {
					ViewHolder2 holder = new ViewHolder2(this);
					itemView = inflater.inflate(2130903197, null);
					holder = findTopicViews(holder, itemView);
					
					holder.title = (TextView) itemView.findViewById(2131296447);
					holder.topLabel = (TextView) itemView.findViewById(2131296833);
					holder.choiceLabel = (TextView) itemView.findViewById(2131296834);
					
					itemView.setTag(holder);
				}
				bindTopicView((ViewHolder2)itemView.getTag(), topicBean);
				break;
			case 2:
				Log.d("MyCollectionListAdapter", "bindMulPicItem---" + topicBean.getTopiccontent());
				if (itemView == null) {
					ViewHolder2 holder = new ViewHolder2(this);
					itemView = inflater.inflate(2130903196, null);
					holder = findTopicViews(holder, itemView);
					
					holder.title = (TextView) itemView.findViewById(2131296447);
					holder.topLabel = (TextView) itemView.findViewById(2131296833);
					holder.choiceLabel = (TextView) itemView.findViewById(2131296834);
					holder.images.add((ImageView) itemView.findViewById(2131296525));
					holder.images.add((ImageView) itemView.findViewById(2131296528));
					holder.images.add((ImageView) itemView.findViewById(2131296531));
					// The first two photos get a right gap of itemMargin; the third gets fresh
					// params without that gap, so the row ends at the edge.
					LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
							itemImageSize, itemImageSize);
					layoutParams.rightMargin = itemMargin;
					holder.images.get(0).setLayoutParams(layoutParams);
					holder.images.get(1).setLayoutParams(layoutParams);
					layoutParams = new LinearLayout.LayoutParams(itemImageSize,
							itemImageSize);
					holder.images.get(2).setLayoutParams(layoutParams);
					
					itemView.setTag(holder);
				}
				bindTopicView((ViewHolder2)itemView.getTag(), topicBean);
				// Photos are bound only for type 2, the only topic holder whose images list is
				// filled.
				showTopicImages(topicBean, (ViewHolder2)itemView.getTag());
				break;
			default:
				itemView = bindCollectionView(itemView, colBean);
				break;
			}
			break;
		case 5:
		case 7:
		case 8:
			itemView = bindCollectionView(itemView, colBean);
			break;
		case 6:
		case 9:
		case 10:
			itemView = bindCollectionView(itemView, colBean);
			break;
		default:
			itemView = bindCollectionView(itemView, colBean);
			break;
		}

		// Listeners are set on every return path and replace any listener a recycled row carried;
		// each new listener holds this position's entry.
		itemView.setOnClickListener(new ItemClickListener(this, colBean));

		itemView.setOnLongClickListener(new ItemLongClickListener(this, colBean));
		
		return itemView;
	}
	
	/**
	 * Builds or refills the generic row: a title, a time and up to three image frames, each with a
	 * play icon. A recycled row is kept only if its holder has viewType 0, the marker this method
	 * writes.
	 */
	private View bindCollectionView(View convertView, GetCollectionResult$ColBean colBean) {
		if (convertView != null) {
			ViewHolder2 holder = (ViewHolder2) convertView.getTag();

			if (holder.viewType != 0)
				convertView = null;
		}

		ViewHolder2 holder;
		if (convertView == null) {
			holder = new ViewHolder2(this);
			convertView = this.inflater.inflate(2130903135, null);
			holder.title = ((TextView) convertView.findViewById(2131296447));
			holder.time = ((TimeTextView) convertView.findViewById(2131296521));

			holder.imageFrames.add((FrameLayout) convertView.findViewById(2131296524));
			holder.imageFrames.add((FrameLayout) convertView.findViewById(2131296527));
			holder.imageFrames.add((FrameLayout) convertView.findViewById(2131296530));

			holder.images.add((ImageView) convertView.findViewById(2131296525));
			holder.images.add((ImageView) convertView.findViewById(2131296528));
			holder.images.add((ImageView) convertView.findViewById(2131296531));

			holder.playIcons.add((IconfontView) convertView.findViewById(2131296526));
			holder.playIcons.add((IconfontView) convertView.findViewById(2131296529));
			holder.playIcons.add((IconfontView) convertView.findViewById(2131296532));

			// Title and time keep the layout params the layout supplied, with only their bottom
			// margin set to itemMargin.
			LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.title.getLayoutParams();
			params.bottomMargin = this.itemMargin;
			holder.title.setLayoutParams(params);

			params = (LinearLayout.LayoutParams) holder.time.getLayoutParams();
			params.bottomMargin = this.itemMargin;
			holder.time.setLayoutParams(params);

			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
					this.itemImageSize, this.itemImageSize);
			layoutParams.rightMargin = this.itemMargin;
			holder.imageFrames.get(0).setLayoutParams(layoutParams);
			holder.imageFrames.get(1).setLayoutParams(layoutParams);
			layoutParams = new LinearLayout.LayoutParams(
					this.itemImageSize, this.itemImageSize);
			holder.imageFrames.get(2).setLayoutParams(layoutParams);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder2) convertView.getTag();
		}
		
		if (colBean.getColtype() == 7)
			holder.title.setText("图片"+colBean.getColcontent());
		else if (colBean.getColtype() == 7)
			holder.title.setText("视频"+colBean.getColcontent());
		else
			holder.title.setText(colBean.getColcontent());
		// Recording the collection type and the 0 marker lets later calls decide whether this row
		// can be reused.
		holder.contentType = colBean.getColtype();
		holder.viewType = 0;
		// Images come from converting the entry to a news bean, so the play-icon choice follows
		// that bean's content type.
		showNewsImages( colBean.toNewsBean(), holder);
		holder.time.setTime(AppUtils.parseTime(colBean.getColtime()));
		return convertView;
	}

	/**
	 * Fills the plain news row. It does not check a recycled row's holder itself, so callers must
	 * first discard rows with a different viewType, as getItemView does.
	 */
	private View bindNewsView(View convertView, NewsListResult.NewsBean newsBean) {
		ViewHolder2 holder;
		if (convertView == null) {
			holder = new ViewHolder2(this);
			convertView = inflater.inflate(2130903109, null);
			holder.title = (TextView) convertView.findViewById(2131296447);
			holder.source = (TextView) convertView.findViewById(2131296520);
			holder.commentCount = (TextView) convertView.findViewById(2131296522);
			holder.time = (TimeTextView) convertView.findViewById(2131296521);
			
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder2) convertView.getTag();
		}

		// The stored contentType is the bean's content type, and the check at the top of
		// getItemView compares it against the collection type.
		holder.contentType = newsBean.getContenttype();
		holder.viewType = newsBean.getType();
		holder.title.setText(newsBean.getTitle());
		holder.source.setText(newsBean.getComefrom());
		holder.commentCount.setText(newsBean.getCommentcount() + "评论");
		holder.time.setTime(AppUtils.parseTime(newsBean.getContenttime()));

		return convertView;
	}

	/**
	 * Looks up the views that both topic layouts share and returns the same holder so callers can
	 * chain the assignment; the title, labels and photos are found by the caller.
	 */
	private static ViewHolder2 findTopicViews(ViewHolder2 holder, View convertView) {
		holder.avatar = (CircularImageView) convertView.findViewById(2131296650);
		holder.nickName = (TextView) convertView.findViewById(2131296651);
		holder.level = (TextView) convertView.findViewById(2131296653);
		holder.time = (TimeTextView) convertView.findViewById(2131296654);
		holder.upIcon = (IconfontView) convertView.findViewById(2131296679);
		holder.upCount = (TextView) convertView.findViewById(2131296832);
		holder.commentCount = (TextView) convertView.findViewById(2131296522);
		holder.typeIcon = (ImageView) convertView.findViewById(2131296835);
		return holder;
	}
	
	 /**
     * 显示新闻图片，视频类新闻同时显示播放图标
     * 
     * @param newsBean
     * @param holder
     */
	private static void showNewsImages(NewsListResult.NewsBean newsBean, ViewHolder2 holder) {
		// 隐藏图片View
		for (int i = 0; i < holder.images.size(); i++) {
			// Every frame is hidden first, so a recycled row never keeps images from a previous
			// entry.
			holder.imageFrames.get(i).setVisibility(View.GONE);
		}

		// Content types 9 and 10 put a play icon over each shown image.
		boolean isVideo = newsBean.getContenttype() == 9
				|| newsBean.getContenttype() == 10;
		
		// No more images are shown than there are frames. Five URLs fill all three frames, one URL
		// shows only the first frame, and an empty list leaves all three hidden.
		for (int j = 0; j < newsBean.getImageList().size()
				&& j < holder.imageFrames.size(); j++) {
			holder.imageFrames.get(j).setVisibility(View.VISIBLE);
			IconfontView icon = holder.playIcons.get(j);
			if (isVideo) {
				icon.setVisibility(View.VISIBLE);
			} else {
				icon.setVisibility(View.GONE);
			}
			ImageView iv = holder.images.get(j);
			String url = newsBean.getImageList().get(j);
			// The view's current width and height are passed, and they are 0 for a view that has
			// not been laid out yet.
			ImageLoaderHelper.getInstance().displayWithSize(iv, url, iv.getWidth(), iv.getHeight());
		}
	}

	 /**
     * 显示话题图片
     * 
     * @param topicBean
     * @param holder
     */
	private static void showTopicImages(TopicListResult.TopicBean topicBean, ViewHolder2 holder) {
		// 隐藏图片View
		for (int i = 0; i < holder.images.size(); i++) {
			// Topic layouts have no frames, so the image views themselves are hidden and then
			// shown one by one.
			holder.images.get(i).setVisibility(View.GONE);
		}

		// At most three photos are shown; the topic's extra photos are ignored.
		for (int j = 0; j < topicBean.getPhotos().size()
				&& j < holder.images.size(); j++) {
			ImageView iv = holder.images.get(j);
			iv.setVisibility(View.VISIBLE);
			String url = topicBean.getPhotos().get(j);
			ImageLoaderHelper.getInstance().displayWithSize(iv, url, iv.getWidth(), iv.getHeight());
		}
	}

	/**
	 * Fills the fields both topic layouts share: type icon, choice and top labels, title, time,
	 * avatar, up and comment counts, and level.
	 */
	private void bindTopicView(ViewHolder2 holder, TopicListResult.TopicBean topicBean) {
		// Topic type 1 hides the type icon and types 3 and 4 show it; other types leave whatever
		// visibility the recycled row had.
		switch (topicBean.getTopictype()) {
		case 1:
			holder.typeIcon.setVisibility(View.GONE);
			break;
		case 3:
		case 4:
			holder.typeIcon.setVisibility(View.VISIBLE);
			break;
		default:
			break;
		}

        // Recorded so getItemView can tell whether this row fits a later entry.
        holder.contentType = topicBean.getContenttype();
		holder.viewType = topicBean.getType();
		holder.nickName.setText(topicBean.getNickName());
		if (topicBean.getIschoice() == 1)
			holder.choiceLabel.setVisibility(View.VISIBLE);
        else
			holder.choiceLabel.setVisibility(View.GONE);

        // 是否被置顶
        if (topicBean.getIstop() == 1)
            holder.topLabel.setVisibility(View.VISIBLE);
        else
			holder.topLabel.setVisibility(View.GONE);

		// Marked entries get a single ellipsized title line, and others are reset to multi-line
		// because a recycled row may still be single-line.
		if(topicBean.getIschoice() == 1 || topicBean.getIstop() == 1){
            holder.title.setSingleLine();
            holder.title.setEllipsize(TextUtils.TruncateAt.END);
        } else {
            holder.title.setSingleLine(false);
        }
        holder.title.setText(topicBean.getTopiccontent());
		
        holder.time.setTime(AppUtils.parseTime(topicBean.getPublishtime()));

        String url = topicBean.getHeadPic();
        if (StringUtils.isBlank(url)) {
            url = "";
        }
        ImageLoaderHelper.getInstance().displayAvatar(holder.avatar, url,
                holder.avatar.getWidth(), holder.avatar.getHeight());

        // An up count of -1 hides both the icon and the number; otherwise isUp chooses between two
        // string resources for the icon text.
        if (topicBean.getUpcount() != -1) {
            holder.upIcon.setVisibility(View.VISIBLE);
            holder.upCount.setVisibility(View.VISIBLE);
            if (topicBean.isUp()) {
                holder.upIcon.setText(context.getResources().getString(
                        2131099720));
            } else {
                holder.upIcon.setText(context.getResources().getString(
                        2131099719));
            }
            holder.upCount.setText(topicBean.getUpcount() + "");
        } else {
            holder.upIcon.setVisibility(View.GONE);
            holder.upCount.setVisibility(View.GONE);
        }
        // A comment count of -1 shows "0" but leaves the view's visibility as it was.
        if (topicBean.getCommentcount() != -1) {
            holder.commentCount.setVisibility(View.VISIBLE);
            holder.commentCount.setText(topicBean.getCommentcount() + "");
        } else {
            holder.commentCount.setText("0");
        }
        // A blank level falls back to "lv0"; both branches keep the level visible.
        if (!StringUtils.isBlank(topicBean.getFlevel())) {
            holder.level.setVisibility(View.VISIBLE);
            holder.level.setText(topicBean.getFlevel());
        } else {
            holder.level.setVisibility(View.VISIBLE);
            holder.level.setText("lv0");
        }
		
	}

	/**
	 * Remembers the entry to delete and opens the confirmation dialog; confirming runs
	 * ConfirmDeleteListener, which calls deleteItem with these stored values.
	 */
	public final void showDeleteConfirm(int colType, int colContentId) {
		if (dialog == null) {
			dialog = new CenterMessageDialog(context);
		}
		contentId = colContentId;
		contentType = colType;
		// A new confirm listener is attached on each call; it only reads the adapter's stored
		// fields.
		dialog.setCallback(new ConfirmDeleteListener(this));
		dialog.show();
		// Opening a new confirmation cancels the previous delete task, if there is one.
		if (requestExecutor != null) {
			requestExecutor.cancel(true);
		}
	}

	public final void setEmptyListener(CollectionEmptyListener listener) {
		emptyListener = listener;
	}

	/**
	 * Resetting removedCount together with the list keeps the count tied to the current data;
	 * setItems does the same.
	 */
	@Override
	public final void clear() {
		removedCount = 0;
		super.clear();
	}
	
	/**
	 * Number of successful deletions since the last clear or setItems.
	 */
	public final int getRemovedCount() {
		return removedCount;
	}

	/**
	 * Without a logged-in user this only shows a toast. Otherwise it sends a delete request with
	 * the user's fans id, the type and the id on a new RequestTask, and OperationCallback handles
	 * the outcome.
	 */
	public final void deleteItem(int colType, int colContentId) {
		if (!UserSession.isLoggedIn()) {
			ToastUtils.show(context, "你还未登陆，请先登陆", false);
			return;
		}
		this.requestExecutor = new RequestTask(this.callback);
		this.deleteRequest = new DeleteCollectionRequest(
				UserSession.getCurrentUser().getFansid(),
				colType,
				colContentId);
		this.requestExecutor.execute(this.deleteRequest);
	}

	/**
	 * Note the argument order, id then type, which is the reverse of deleteItem and
	 * showDeleteConfirm. Only the first entry matching both values is removed; if nothing matches,
	 * the list stays as it is.
	 */
	public final void removeItem(int contentId, int contentType) {
		for (int i = 0; i < getCount(); i++) {
			GetCollectionResult$ColBean bean = (GetCollectionResult$ColBean) items.get(i);
			if ((bean.getColcontentid() == contentId)
					&& (bean.getColtype() == contentType)) {
				items.remove(i);
				notifyDataSetChanged();
				// Stopping after the first removal matters: without it, the loop index would skip
				// the entry that shifts into position i.
				break;
			}
		}
	}

	@Override
	public final void setItems(List items) {
		this.removedCount = 0;
		super.setItems(items);
	}
}
