/*
 * Shows an album's photos scaled to screen width, each with praise, comment, collect and share
 * buttons whose icons follow the photo's isUp and isCol flags. One PhotoClickListener per row
 * handles all its taps. Praise, collect and uncollect go through singleton request senders, each
 * given a callback that drives the shared loading dialog and, on success, updates the stored bean
 * and the row's holder. The callback is registered on a sender before its request is sent.
 */
package unnamed;

import com.mivarix.wofansclient.R;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import cn.com.wo.http.result.AlbumDetailResult;
import cn.com.wo.http.result.AlbumDetailResult$PhotoListBean;

import com.telnonor.control.IconfontView;

import java.util.List;

public final class PhotoAdapter extends ViewListAdapter {
    Context context;
    /**
     * Shared loading dialog; request callbacks create or reuse it on start and dismiss it on
     * completion or error.
     */
    LoadingDialog loader = null;
    /**
     * Album id sent with praise, collect and share requests and used as the star id when opening
     * comments.
     */
    int albumId;
    /**
     * Pixel padding from the photoPadding dimension, applied as a margin on every side of the
     * photo.
     */
    private int itemPadding = 0;

    public PhotoAdapter(Context context,
                        List<AlbumDetailResult$PhotoListBean> items, int albumId) {
        super(items);

        this.context = context;
        this.albumId = albumId;
        this.itemPadding = this.context.getResources().getDimensionPixelOffset(R.dimen.photoPadding);
    }

    @Override
    public final View getItemView(int position, View convertView, ViewGroup parent) {
        PhotoViewHolder holder = null;
        View v = null;
        if (convertView == null) {
            v = LayoutInflater.from(this.context).inflate(R.layout.photo_item, null);
            holder = new PhotoViewHolder(this);
            holder.photo = (ImageView)v.findViewById(2131296678);
            holder.praiseButton = (IconfontView)v.findViewById(2131296679);
            holder.commentButton = (IconfontView)v.findViewById(2131296523);
            holder.collectButton = (IconfontView)v.findViewById(2131296680);
            holder.shareButton = (IconfontView)v.findViewById(2131296681);
            v.setTag(holder);
        }
        else {
            holder = (PhotoViewHolder)convertView.getTag();
            v = convertView;
        }

        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams)holder.photo.getLayoutParams();

        AlbumDetailResult$PhotoListBean entity = (AlbumDetailResult$PhotoListBean)items.get(position);

        // scale the photo to the screen width, keeping its aspect ratio
        int Width = entity.getWidth();
        int Height = entity.getHeight();
        int screenWidth = UserSession.getCurrentUser().getScreenWidth();
        // Integer math: an 800 by 600 photo on a 1080-pixel screen gets 600*1080/800 = 810; with
        // padding 10 the view becomes 1060 by 790. The bean's width must be non-zero or this
        // division throws.
        int scaledHeight = (Height * screenWidth) / Width;
        // Padding is taken off both sides in each dimension to match the margins set below.
        layoutParams.width = screenWidth - (this.itemPadding * 2);
        layoutParams.height = scaledHeight - (this.itemPadding * 2);
        holder.photo.setLayoutParams(((ViewGroup.LayoutParams)layoutParams));
        AppUtils.setMargins(holder.photo, this.itemPadding, this.itemPadding, this.itemPadding, this.itemPadding);

        AlbumDetailResult$PhotoListBean photo = (AlbumDetailResult$PhotoListBean)items.get(position);
        ImageLoaderHelper.getInstance().displayDefault(holder.photo,photo.getPhotopath());

        // A new listener per bind captures this row's holder, position and bean, so taps act on
        // the photo now shown.
        PhotoClickListener listener = new PhotoClickListener(this, holder, position, photo);
        holder.photo.setOnClickListener(listener);
        holder.praiseButton.setOnClickListener(listener);
        holder.commentButton.setOnClickListener(listener);
        holder.collectButton.setOnClickListener(listener);
        holder.shareButton.setOnClickListener(listener);
        // Both icons are set in either state on every bind, so a recycled row never keeps the
        // previous photo's look.
        if (photo.getIsUp() == 1) {
            holder.praiseButton.setText(this.context.getString(R.string.icon_favorite));
            holder.praiseButton.setTextColor(this.context.getResources().getColor(R.color.theme));
        }else{
            holder.praiseButton.setText(this.context.getString(R.string.icon_favorite_line));
            holder.praiseButton.setTextColor(this.context.getResources().getColor(R.color.iconLightGray));
        }
        if (photo.getIsCol() == 1) {
            holder.collectButton.setText(this.context.getString(R.string.icon_collection));
            holder.collectButton.setTextColor(this.context.getResources().getColor(R.color.theme));
        } else {
            holder.collectButton.setText(this.context.getString(R.string.icon_collection_line));
            holder.collectButton.setTextColor(this.context.getResources()
                .getColor(R.color.iconLightGray));
        }
        return v;
    }

    /**
     * Registers the callback first, then sends the report with the current user's fans id, the
     * album id and the photo id.
     */
    public void praisePhoto(PhotoViewHolder holder, int position, AlbumDetailResult$PhotoListBean photo) {
        ReportSender.getInstance().setListener(new PhotoPraiseCallback(this, position, holder));
        ReportSender.getInstance().send(
                UserSession.getCurrentUser().getFansid(), this.albumId,
                7, photo.getPhotoid(), 0);
    }

    /**
     * Called once a praise succeeds; sets the filled favourite icon in the theme colour.
     */
    public void setPraised(PhotoViewHolder holder, boolean praised) {
        holder.praiseButton.setText(this.context.getString(R.string.icon_favorite));
        holder.praiseButton.setTextColor(this.context.getResources().getColor(R.color.theme));
    }

    /**
     * Same order as praisePhoto: the collect callback is registered on the singleton before the
     * request is submitted.
     */
    public void collectPhoto(PhotoViewHolder holder, int position, AlbumDetailResult$PhotoListBean photo) {
        SearchRequestManager.getInstance().setListener(new PhotoCollectCallback(this, position, holder));
        SearchRequestManager.getInstance().submitRequest(
             UserSession.getCurrentUser().getFansid(), this.albumId, 7, photo.getPhotoid());
    }

    /**
     * True shows the filled collection icon in the theme colour; false shows the outline icon in
     * light gray.
     */
    public void setCollected(PhotoViewHolder holder, boolean collected) {
        if (collected) {
            holder.collectButton.setText(this.context.getString(R.string.icon_collection));
            holder.collectButton.setTextColor(this.context.getResources().getColor(R.color.theme));
        } else {
            holder.collectButton.setText(this.context.getString(R.string.icon_collection_line));
            holder.collectButton.setTextColor(this.context.getResources()
                .getColor(R.color.iconLightGray));
        }
    }

    /**
     * Registers a callback that clears isCol on success, then sends the request; unlike collect,
     * no album id is passed.
     */
    public void uncollectPhoto(PhotoViewHolder holder, int position, AlbumDetailResult$PhotoListBean photo) {
        FeedbackSender.getInstance().setListener(new PhotoUncollectCallback(this, position, holder));
        FeedbackSender.getInstance().send(
            UserSession.getCurrentUser().getFansid(), 7, photo.getPhotoid());
    }


}
