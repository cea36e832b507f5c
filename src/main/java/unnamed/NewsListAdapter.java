/*
 * Binds news items to list rows that hold three alternative layouts at once and shows only the one
 * that suits each item. getItemView inflates a row once, caches its views in a NewsViewHolder tag,
 * picks a layout with getLayoutType, fills it inline or through bindTextNews or bindImageNews, and
 * then rebinds the click listeners. Those listeners call back into bindContentCallback and
 * openGallery, which share context, starFilter and a PhotoAdapter created on first use.
 */
package unnamed;

import com.mivarix.wofansclient.R;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.wo.http.result.NewsListResult;

import com.telnonor.control.IconfontView;
import com.telnonor.control.TimeTextView;
import com.telnonor.gallery.GalleryActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The is the adapter of the news/post list.
 */
public final class NewsListAdapter extends ViewListAdapter {

	LayoutInflater inflater = null;

	/**
	 * -1 means no filter: click handlers then use each item's own star id.
	 */
	int starFilter = -1;

	Context context;
	/**
	 * Created by the first openGallery call with the star filter of that moment; later
	 * setStarFilter calls do not reach it.
	 */
	PhotoAdapter photoAdapter;

	int imageWidth = 0;

	private int padding = 0;

	public NewsListAdapter(Context c, List list) {
		super(list);

		this.context = c;

		inflater = LayoutInflater.from(context);

		Resources res = context.getResources();

		padding = res.getDimensionPixelSize(R.dimen.container_padding);
		// Half the container padding. With a 20 px dimension, padding is 10, and on a 720 px
		// screen imageWidth = (720 - 60) / 3 = 220.
		padding = padding / 2;

		imageWidth = (UserSession.getCurrentUser().getScreenWidth() - padding * 6) / 3;
	}

	@SuppressWarnings("unchecked")
	@Override
	public final View getItemView(int pos, View view, ViewGroup parent) {

		NewsListResult.NewsBean bean = (NewsListResult.NewsBean) items.get(pos);

		NewsViewHolder holder;

		if (view == null) {
			view = inflater.inflate(R.layout.screen_news_item, null);

			// Each newly inflated row is drawn with a software layer, and recycled rows keep it.
			view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

			holder = new NewsViewHolder(this);

			holder.coverLayout = (LinearLayout) view.findViewById(R.id.news_item_1);
			holder.plainLayout = (LinearLayout) view.findViewById(R.id.news_item_2);
			holder.groupLayout = (LinearLayout) view.findViewById(R.id.news_item_3);

			holder.coverTitle = (TextView) view.findViewById(R.id.cover_title);
			holder.plainTitle = (TextView) view.findViewById(R.id.news_title);
			holder.groupTitle = (TextView) view.findViewById(R.id.group_title);

			holder.coverBadge = (TextView) view.findViewById(R.id.cover_badge);
			holder.plainBadge = (TextView) view.findViewById(R.id.badge);

			view.findViewById(R.id.plain_title_area);

			holder.coverFrame1 = (FrameLayout) view.findViewById(R.id.cover_frame_1);
			holder.coverFrame2 = (FrameLayout) view.findViewById(R.id.cover_frame_2);
			holder.coverFrame3 = (FrameLayout) view.findViewById(R.id.cover_frame_3);

			holder.plainCover = (ImageView) view.findViewById(R.id.news_cover);

			holder.groupThumb1 = (ImageView) view.findViewById(R.id.group_thumb_1);
			holder.groupThumb2 = (ImageView) view.findViewById(R.id.group_thumb_2);
			holder.groupThumb3 = (ImageView) view.findViewById(R.id.group_thumb_3);

			holder.plainVideoIcon = (IconfontView) view.findViewById(R.id.video_play_icon);

			holder.groupVideoIcon1 = (IconfontView) view.findViewById(R.id.video_play_icon_1);
			holder.groupVideoIcon2 = (IconfontView) view.findViewById(R.id.video_play_icon_2);
			holder.groupVideoIcon3 = (IconfontView) view.findViewById(R.id.video_play_icon_3);

			// Cover frames are 4:3 landscape, 220 x 165 px in the example above, and all three
			// share one params object.
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(imageWidth, imageWidth * 3 / 4);

			holder.coverFrame1.setLayoutParams(params);
			holder.coverFrame2.setLayoutParams(params);
			holder.coverFrame3.setLayoutParams(params);

			holder.coverSource = (TextView) view.findViewById(R.id.cover_source);
			holder.coverTime = (TimeTextView) view.findViewById(R.id.cover_time);
			holder.coverCommentCount = (TextView) view.findViewById(R.id.cover_comment_count);

			holder.plainSource = (TextView) view.findViewById(R.id.news_source);
			holder.plainTime = (TimeTextView) view.findViewById(R.id.news_time);
			holder.plainCommentCount = (TextView) view.findViewById(R.id.news_comment_count);

			holder.groupSource = (TextView) view.findViewById(R.id.group_source);
			holder.groupTime = (TimeTextView) view.findViewById(R.id.group_time);
			holder.groupCommentCount = (TextView) view.findViewById(R.id.group_comment_count);

			holder.coverIcon1 = (IconfontView) view.findViewById(R.id.cover_icon_1);
			holder.coverIcon2 = (IconfontView) view.findViewById(R.id.cover_icon_2);
			holder.coverIcon3 = (IconfontView) view.findViewById(R.id.cover_icon_3);

			view.setTag(holder);
		} else {
			holder = (NewsViewHolder) view.getTag();
		}

		int newsLayout = getLayoutType(bean);

		// Every branch sets the visibility of all three layouts, so a recycled row never keeps its
		// previous item's layout; type 0 hides all of them.
		switch (newsLayout) {
			case 10000: {
				bindTextNews(pos, view, holder);
				break;
			}

			case 10001: {
				// Pinned items show the badge and get three ideographic spaces before the title;
				// other items hide the badge.
				if (bean.getIstop() == 1) {
					holder.plainBadge.setVisibility(View.VISIBLE);
					holder.plainTitle.setText("\u3000\u3000\u3000" + bean.getTitle());
				} else {
					holder.plainBadge.setVisibility(View.GONE);
					holder.plainTitle.setText(bean.getTitle());
				}

				ImageLoaderHelper.getInstance().displayPhoto(holder.plainCover, bean.getContentcover());

				if (bean.getContenttype() == 9 || bean.getContenttype() == 10) {
					holder.plainVideoIcon.setVisibility(View.VISIBLE);
				} else {
					holder.plainVideoIcon.setVisibility(View.GONE);
				}

				holder.plainTime.setTime(AppUtils.formatTime(bean.getContenttime()));
				holder.plainSource.setText(bean.getComefrom());
				// Concatenating with "" hands setText a String, so a numeric count is not read as
				// a resource id.
				holder.plainCommentCount.setText("" + bean.getCommentcount());

				holder.coverLayout.setVisibility(View.GONE);
				holder.plainLayout.setVisibility(View.VISIBLE);
				holder.groupLayout.setVisibility(View.GONE);
				break;
			}

			case 10002: {
				bindImageNews(pos, view, holder);
				break;
			}

			default:
				holder.coverLayout.setVisibility(View.GONE);
				holder.plainLayout.setVisibility(View.GONE);
				holder.groupLayout.setVisibility(View.GONE);
				break;
		}

		holder = (NewsViewHolder) view.getTag();

		// Listeners are rebuilt on every bind because each one captures this bean and position.
		bindClickListeners(view, holder, bean, pos);

		return view;
	}

	// 10000: text only, 10001: single cover, 10002: three images, 0: none
	static int getLayoutType(NewsListResult.NewsBean news) {

		// Starts at the single-cover layout. Type 1 keeps it unless the cover is blank, which
		// gives text only. Types 8 and 10 move to three images when either list holds at least
		// three entries; all other types, 9 included, get 0. Example: type 10 with 2 thumbnails
		// and 4 images gives 10002, and type 8 with 1 thumbnail and 2 images stays 10001.
		int layoutType = 10001;

		int type = news.getContenttype();
		String coverPath = news.getContentcover();

		if (type == 1) {
			if (StringUtils.isBlank(coverPath)) {
				layoutType = 10000;
			}
		} else if (type != 8 && type != 10) {
			layoutType = 0;
		} else if (news.getThumbnailpathList1().size() >= 3 || news.getImageList().size() >= 3) {
			layoutType = 10002;
		}

		return layoutType;
	}

	/**
	 * Creates the shared PhotoAdapter on first use. Only for a non-empty list does it load the
	 * list into that adapter and start GalleryActivity at index; an empty list starts nothing.
	 */
	static void openGallery(NewsListAdapter adapter, ArrayList list, int index) {
		if (adapter.photoAdapter == null) {
			adapter.photoAdapter = new PhotoAdapter(adapter.context, null, adapter.starFilter);
		}

		if (list.size() > 0) {
			adapter.photoAdapter.setItems(list);
			Intent it = GalleryActivity.createIntent(adapter.context, list, index);
			adapter.context.startActivity(it);
		}
	}

	/**
	 * The whole row and the group video icons open the item through NewsItemClickListener2, the
	 * cover icons go through NewsActionClickListener, and the group thumbnails open the gallery;
	 * listeners are set on the views of every layout, whether visible or not.
	 */
	public final void bindClickListeners(View view, NewsViewHolder holder, NewsListResult.NewsBean news, int pos) {

		NewsItemClickListener2 clickListener = new NewsItemClickListener2(this, holder, news, pos);

		view.setOnClickListener(clickListener);

		NewsActionClickListener listener2 = new NewsActionClickListener(this, holder, news, pos);

		holder.coverIcon1.setOnClickListener(listener2);
		holder.coverIcon2.setOnClickListener(listener2);
		holder.coverIcon3.setOnClickListener(listener2);

		PhotoClickListener2 listener = new PhotoClickListener2(this, holder, news);

		holder.groupThumb1.setOnClickListener(listener);
		holder.groupThumb2.setOnClickListener(listener);
		holder.groupThumb3.setOnClickListener(listener);

		holder.groupVideoIcon1.setOnClickListener(clickListener);
		holder.groupVideoIcon2.setOnClickListener(clickListener);
		holder.groupVideoIcon3.setOnClickListener(clickListener);
	}

	/**
	 * Fills the layout held in the cover fields for text-only items and shows only that layout; it
	 * rereads the bean by position instead of taking it as an argument.
	 */
	public final View bindTextNews(int pos, View view, NewsViewHolder holder) {

		NewsListResult.NewsBean bean = (NewsListResult.NewsBean) items.get(pos);

		if (bean.getIstop() == 1) {
			holder.coverBadge.setVisibility(View.VISIBLE);
			holder.coverTitle.setText("\u3000\u3000\u3000" + bean.getTitle());
		} else {
			holder.coverBadge.setVisibility(View.GONE);
			holder.coverTitle.setText(bean.getTitle());
		}

		holder.coverTime.setTime(AppUtils.formatTime(bean.getContenttime()));
		holder.coverSource.setText(bean.getComefrom());
		holder.coverCommentCount.setText("" + bean.getCommentcount());

		holder.coverLayout.setVisibility(View.VISIBLE);
		holder.plainLayout.setVisibility(View.GONE);
		holder.groupLayout.setVisibility(View.GONE);

		return view;
	}

	/**
	 * Types 9 and 10 read getImageList; others read the thumbnail list. The other list is read
	 * when the chosen one holds fewer than three. Exactly the first three entries are displayed.
	 */
	public final View bindImageNews(int pos, View view, NewsViewHolder holder) {

		NewsListResult.NewsBean bean = (NewsListResult.NewsBean) items.get(pos);

		holder.groupTitle.setText(bean.getTitle());

		List<String> imgList;

		// When reached from getItemView, getLayoutType has already found three entries in one
		// list, so the chosen list holds three. Example: type 10 with 2 images and 5 thumbnails
		// uses the thumbnails.
		if (((bean.getContenttype() == 10 || bean.getContenttype() == 9) && bean.getImageList().size() >= 3)
				|| bean.getThumbnailpathList1().size() < 3) {
			imgList = bean.getImageList();
		} else {
			imgList = bean.getThumbnailpathList1();
		}

		ImageLoaderHelper.getInstance().displayPhoto(holder.groupThumb1, imgList.get(0));
		ImageLoaderHelper.getInstance().displayPhoto(holder.groupThumb2, imgList.get(1));
		ImageLoaderHelper.getInstance().displayPhoto(holder.groupThumb3, imgList.get(2));

		// For types 9 and 10, the video icon overlays all three thumbnails.
		if (bean.getContenttype() == 10 || bean.getContenttype() == 9) {
			holder.groupVideoIcon1.setVisibility(View.VISIBLE);
			holder.groupVideoIcon2.setVisibility(View.VISIBLE);
			holder.groupVideoIcon3.setVisibility(View.VISIBLE);
		} else {
			holder.groupVideoIcon1.setVisibility(View.GONE);
			holder.groupVideoIcon2.setVisibility(View.GONE);
			holder.groupVideoIcon3.setVisibility(View.GONE);
		}

		holder.groupTime.setTime(AppUtils.formatTime(bean.getContenttime()));
		holder.groupSource.setText(bean.getComefrom());
		holder.groupCommentCount.setText("" + bean.getCommentcount());

		holder.coverLayout.setVisibility(View.GONE);
		holder.plainLayout.setVisibility(View.GONE);
		holder.groupLayout.setVisibility(View.VISIBLE);

		return view;
	}

	/**
	 * Read on each click, so a new value affects existing rows without a rebind.
	 */
	public final void setStarFilter(int starId) {
		starFilter = starId;
	}

	/**
	 * Stores a new NewsCommentCounter and this item's content id in the shared ConfigHolder
	 * singleton, overwriting whatever the previous click stored; both row click listeners call it
	 * just before opening the news.
	 */
	public final void bindContentCallback(NewsViewHolder holder, NewsListResult.NewsBean bean, int pos) {
		ConfigHolder configHolder = ConfigHolder.getInstance();
		NewsCommentCounter counter = new NewsCommentCounter(this, bean, holder, pos);
		int contentId = bean.getContentid();
		configHolder.config = counter;
		configHolder.count = contentId;
	}
}
