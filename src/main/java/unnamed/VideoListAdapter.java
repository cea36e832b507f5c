/*
 * Builds rows from a list of video beans and plays videos inline. Each row is sized from its
 * video's aspect ratio, shows a cover, a title and the like and collect icons, and gets one click
 * listener for its buttons. A single FansVideoSmallView, created in the constructor, is moved into
 * whichever row is tapped. Like, collect and uncollect first install a callback on a singleton
 * sender and then send the request. When the request completes, that callback updates the row's
 * bean and icons.
 */
package unnamed;

import com.mivarix.wofansclient.R;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.wo.http.result.VideosDetailResult;

import com.telnonor.control.IconfontView;
import com.telnonor.video.FansVideoSmallView;

import java.util.List;

/**
 * 将AdapterView封装为带显示的点击的视频列表
 */
public final class VideoListAdapter extends ViewListAdapter {
    /**
     * context, sourceType and player are package-visible because the click listener and the
     * request callbacks read them. player holds the current loading dialog and is replaced each
     * time a request starts.
     */
    Context context;
    int sourceType;
    LoadingDialog player = null;
    /**
     * There is one player view for the whole adapter, with match-parent layout params, so only one
     * row can show it at a time.
     */
    private FansVideoSmallView videoView = null;
    /**
     * The row that now holds videoView, or null if no row does. playVideo and stopPlayback empty
     * this row's container.
     */
    private ViewHolder3 playingHolder = null;
    private int itemMargin = 0;
    private Handler handler = new Handler();

    public VideoListAdapter(Context context3, List<?> data,
            int sourceType) {
        super(data);
        this.context = context3;
        this.sourceType = sourceType;

        videoView = new FansVideoSmallView(this.context);
        videoView.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
        itemMargin = this.context.getResources()
                .getDimensionPixelOffset(R.dimen.video_margin);
    }
    
    /**
     * Gives access to the adapter's Handler, which is bound to the looper of the thread that built
     * the adapter.
     */
    public static Handler getHandler(VideoListAdapter adapter) {
    	return adapter.handler;
    }

    // 真正获取每条item的数据
    @Override
    public final View getItemView(final int position, View convertView,
            ViewGroup parent) {
        // Rows are reused. A new row is inflated and its views are stored in a ViewHolder3 set as
        // the view's tag. A recycled convertView gives that tag back.
        ViewHolder3 holder;
        // 根据情况分显示
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.item_video, null);
            holder = new ViewHolder3(this);
            // 分解出需要的view
            holder.containerLayout = (LinearLayout) convertView
                    .findViewById(R.id.global_container);
            holder.videoLayout = (RelativeLayout) convertView
                    .findViewById(R.id.global_container_internal);
            holder.coverLayout = (RelativeLayout) convertView
                    .findViewById(R.id.item_cover_layout);
            holder.coverImage = (ImageView) convertView
                    .findViewById(R.id.item_cover_image);
            holder.titleView = (TextView) convertView
                    .findViewById(R.id.item_title);
            // 顶
            holder.upButton = (IconfontView) convertView
                    .findViewById(R.id.item_up);
            // 评论
            holder.commentButton = (IconfontView) convertView
                    .findViewById(R.id.item_comment);
            // 收藏
            holder.collectButton = (IconfontView) convertView
                    .findViewById(R.id.item_collect);
            // 分享
            holder.shareButton = (IconfontView) convertView
                    .findViewById(R.id.item_share);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder3) convertView.getTag();
        }

        // The cast needs the parent of global_container_internal in item_video to be a
        // LinearLayout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.videoLayout
                .getLayoutParams();
        // 按视频宽高比设置item尺寸
        VideosDetailResult.VideoListBean bean = (VideosDetailResult.VideoListBean) items
                .get(position);
        int videoWidth = bean.getWidth();
        int videoHeight = bean.getHeight();
        int itemWidth = UserSession.getCurrentUser().getScreenWidth();
        // The height keeps the video's aspect ratio at screen width, using integer division. For
        // example, a 1280x720 video on a 1080-pixel screen gives 720 * 1080 / 1280 = 607. A width
        // of 0 throws ArithmeticException.
        int itemHeight = videoHeight * itemWidth / videoWidth;

        // The margin is taken off both sides. With a 20-pixel margin, the example box is 1080 - 40
        // = 1040 wide and 607 - 40 = 567 tall.
        layoutParams.width = itemWidth - itemMargin * 2;
        layoutParams.height = itemHeight - itemMargin * 2;
        holder.videoLayout.setLayoutParams(layoutParams);

        // 获取item内容
        VideosDetailResult.VideoListBean videoBean = (VideosDetailResult.VideoListBean) items
                .get(position);
        ImageLoaderHelper
        .getInstance()
        .displayDefault(
                holder.coverImage, videoBean.getMvcover());
        holder.titleView.setText(videoBean.getMvdesc());

        updateActionButtons(holder, videoBean);
        
        // A new listener is made on every bind, replacing the one left from the row's previous
        // position. containerLayout gets no listener.
        VideoItemClickListener clickListener = 
        		new VideoItemClickListener(this, holder, videoBean, position);
        holder.coverImage.setOnClickListener(clickListener);
        holder.upButton.setOnClickListener(clickListener);
        holder.commentButton.setOnClickListener(clickListener);
        holder.collectButton.setOnClickListener(clickListener);
        holder.shareButton.setOnClickListener(clickListener);
        return convertView;
    }

    /**
     * Stops and releases the shared player, removes it from the row that held it, and leaves no
     * row marked as playing.
     */
    public final void stopPlayback() {
        videoView.stop(false);
        videoView.release();
        if (playingHolder != null) {
            playingHolder.containerLayout.removeAllViews();
            playingHolder = null;
        }
    }

    /**
     * The listener is set on the singleton before send, so the request reports to a
     * ThumbUpCallback bound to this row and position.
     */
    public final void likeVideo(ViewHolder3 holder, int position,
            VideosDetailResult.VideoListBean bean) {
        ReportSender.getInstance().setListener(
                new ThumbUpCallback(this, position, holder));
        ReportSender.getInstance().send(UserSession.getCurrentUser().getFansid(),
                sourceType, 9, bean.getMvid(), 0);
    }
    
    /**
     * Draws both icons from the bean's flags. A flag of 1 gives the fav or collected glyph in the
     * theme colour; any other value gives the unfav or uncollected glyph in font_threeclass.
     */
    public final void updateActionButtons(ViewHolder3 holder, VideosDetailResult.VideoListBean bean) {
    	// 喜欢icon的变化
        if (bean.getIsUp() == 1) {
            holder.upButton.setText(context.getString(R.string.fans_icon_fav));
            holder.upButton.setTextColor(context.getResources().getColor(R.color.theme));
        } else {
            holder.upButton.setText(context.getString(R.string.fans_icon_unfav));
            holder.upButton.setTextColor(context.getResources()
                            .getColor(R.color.font_threeclass));
        }
        
        // 收藏icon的变化
        if (bean.getIsCol() == 1) {
            holder.collectButton.setText(context
                            .getString(R.string.fans_icon_collected));
            holder.collectButton.setTextColor(context.getResources().getColor(R.color.theme));
        } else {
            holder.collectButton.setText(context
                            .getString(R.string.fans_icon_uncollected));
            holder.collectButton.setTextColor(context.getResources()
                            .getColor(R.color.font_threeclass));
        }
    }

    /**
     * Follows the same order as likeVideo through SearchRequestManager: the CollectCallback is
     * installed first, then the fans id, sourceType, 9 and the video id are submitted.
     */
    public final void collectVideo(ViewHolder3 holder, int position,
            VideosDetailResult.VideoListBean bean) {
        SearchRequestManager.getInstance().setListener(
                new CollectCallback(this, position, holder));
        SearchRequestManager.getInstance()
                .submitRequest(UserSession.getCurrentUser().getFansid(), sourceType,
                        9, bean.getMvid());
    }

    /**
     * Goes through FeedbackSender with an UncollectCallback. Unlike collect, this request carries
     * no sourceType.
     */
    public final void uncollectVideo(ViewHolder3 holder, int position,
            VideosDetailResult.VideoListBean bean) {
        FeedbackSender.getInstance().setListener(
                new UncollectCallback(this, position, holder));
        FeedbackSender.getInstance().send(UserSession.getCurrentUser().getFansid(),
                9, bean.getMvid());
    }

    /**
     * Moves the shared player into the tapped row. The previous row, if there is one, has its
     * container emptied and its cover shown again before videoView is added here.
     */
    public final void playVideo(ViewHolder3 holder, final VideosDetailResult.VideoListBean bean) {

        try {
            if (playingHolder != null) {
                playingHolder.containerLayout.removeAllViews();
                playingHolder.coverLayout.setVisibility(View.VISIBLE);
            }
            // Cleared before the steps that can throw, so that after a failure no row is recorded
            // as playing.
            playingHolder = null;

            holder.containerLayout.addView(videoView);
            videoView.setTitle(bean.getMvname());
            videoView.playVideo(bean.getMvpath());
            // The cover is hidden only after playback has started. Then a ViewTaskDispatcher for
            // this row becomes the player's listener.
            holder.coverLayout.setVisibility(View.GONE);

            videoView
                    .setVideoListener(new ViewTaskDispatcher(this, holder));

            playingHolder = holder;

        } catch (Exception e) {
            e.printStackTrace();
            // On any failure the list is redrawn, so rows rebind to their beans.
            super.notifyDataSetChanged();
        }
    }
}
