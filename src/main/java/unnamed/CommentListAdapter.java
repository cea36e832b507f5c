/*
 * Binds comment beans to list rows using two layouts: comments with islevel1 of 0 get a layout
 * that also shows a quoted reply line, and any other value gets the reply layout without it.
 * Whether a holder's replyText is null is how each bind method tells the layouts apart when a view
 * is recycled. Both paths share bindComment for the common fields. Every row opens its comment's
 * detail on click, and in compact mode a long click passes the comment to the action handler given
 * through setActionHandler.
 */
package unnamed;

import com.mivarix.wofansclient.R;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.wo.http.result.GetCommentToOtherResult;
import cn.com.wo.http.result.GetCommentToOtherResult.CommentBean;

import com.telnonor.control.CircularImageView;
import com.telnonor.control.TimeTextView;

import java.util.List;

public final class CommentListAdapter extends ViewListAdapter {
    private LayoutInflater inflater = null;
    /**
     * When true, long clicks are wired up and level-1 comments show their plain text instead of
     * the formatted reply line.
     */
    private boolean compact = false;
    /**
     * Package-private so the click listener can open screens from it.
     */
    Context context;
    /**
     * Stays null until setActionHandler is called; long clicks then do nothing.
     */
    CommentActionHandler actionHandler = null;

    public CommentListAdapter(Context context, List<GetCommentToOtherResult.CommentBean> items, boolean compact) {
        super(items);

        this.compact = compact;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    private View bindCommentView(int position, View convertView, ViewGroup parent, CommentBean entity) {
      CommentViewHolder holder = null;
      // New rows use the layout that fills replyText, so later binds can recognise the view.
      if(convertView == null) {
          holder = new CommentViewHolder(this);
          convertView = this.inflater.inflate(2130903140, null);
          holder = CommentListAdapter.findCommentViews(holder, convertView);
          holder.replyName = ((TextView)convertView.findViewById(2131296656));
          holder.photo = ((ImageView)convertView.findViewById(2131296655));
          holder.title = ((TextView)convertView.findViewById(2131296352));
          holder.content = ((TextView)convertView.findViewById(2131296383));
          holder.replyText = ((TextView)convertView.findViewById(2131296657));
          convertView.setTag(holder);
      }
      else {
          holder = ((CommentViewHolder)convertView.getTag());
      }

      // a recycled view from the reply layout has no reply text; inflate a fresh one
      if(holder.replyText == null) {
          // Recursing with a null convertView takes the inflate branch, so the returned view's tag
          // holds a holder with replyText set.
          convertView = this.bindCommentView(position, null, parent, entity);
          holder = ((CommentViewHolder)convertView.getTag());
      }

      this.bindComment(holder, entity);
      // The reply line is a string resource formatted with the reply nickname and reply content,
      // then parsed as HTML.
      holder.replyText.setText(Html.fromHtml(this.context.getResources().getString(2131099835,
          entity.getReplynickname(), entity.getReplycommentcontent())));
      return convertView;
    }

    private static CommentViewHolder findCommentViews(CommentViewHolder holder, View view) {
        holder.avatar = ((CircularImageView)view.findViewById(2131296650));
        holder.nickname = ((TextView)view.findViewById(2131296651));
        holder.time = ((TimeTextView)view.findViewById(2131296654));
        holder.level = ((TextView)view.findViewById(2131296653));
        return holder;
    }

    private void bindComment(CommentViewHolder holder, CommentBean entity) {
        // The publisher name is hidden when blank rather than left showing a recycled row's old
        // name.
        if (!StringUtils.isBlank(entity.getPublishnickname())) {
            holder.replyName.setVisibility(View.VISIBLE);
            holder.replyName.setText(entity.getPublishnickname());
        } else {
            holder.replyName.setVisibility(View.GONE);

        }


        holder.nickname.setText(entity.getNickname());
        holder.time.setTime(AppUtils.parseTime(entity.getCommenttime()));
        String levelStr = entity.getFlevel();
        holder.level.setText(levelStr);

        String headpic = entity.getHeadpic();
        if (StringUtils.isBlank(headpic))
            headpic = "";

        ImageLoaderHelper.getInstance().displayAvatar(holder.avatar, headpic, holder.avatar.getWidth(),
            holder.avatar.getHeight());

        // Hiding the photo when there is no path also clears an image left by a recycled row.
        if (!StringUtils.isBlank(entity.getPhotopath())) {
            holder.photo.setVisibility(View.VISIBLE);
            ImageLoaderHelper.getInstance().displayWithSize(holder.photo, entity.getPhotopath(),
                holder.photo.getWidth(), holder.photo.getHeight());
        } else {
            holder.photo.setVisibility(View.GONE);
        }

        holder.title.setText(entity.getTitle());

        // Example: with compact true and islevel1 1 the raw comment content is shown; in any other
        // case, such as compact false, the content goes into the news comment format with the
        // reply nickname and is parsed as HTML.
        if (compact && entity.getIslevel1() == 1)
            holder.content.setText(entity.getCommentcontent());
        else
            holder.content.setText(Html.fromHtml(context.getResources().getString(
                R.string.news_comment_format, entity.getReplynickname(), entity.getCommentcontent())));
    }

    private View bindReplyView(int position, View convertView, ViewGroup parent,
        GetCommentToOtherResult.CommentBean entity) {
            CommentViewHolder holder = null;

            // Views inflated here never set replyText, which the check below relies on.
            if (convertView == null) {
                holder = new CommentViewHolder(this);
                convertView = this.inflater.inflate(R.layout.comment_reply_item, null);
                holder = CommentListAdapter.findCommentViews(holder, convertView);
                holder.replyName = ((TextView)convertView.findViewById(2131296656));
                holder.photo = ((ImageView)convertView.findViewById(2131296655));
                holder.title = ((TextView)convertView.findViewById(2131296352));
                holder.content = ((TextView)convertView.findViewById(2131296383));
                convertView.setTag(holder);
            }
            else {
                holder = (CommentViewHolder)convertView.getTag();
            }

            // a recycled view from the comment layout carries reply text; inflate a fresh one
            if (holder.replyText != null) {
                convertView = this.bindReplyView(position, null, parent, entity);
                holder = (CommentViewHolder)convertView.getTag();
            }

            this.bindComment(holder, entity);
            return convertView;
    }

    @Override
    public final View getItemView(int position, View convertView, ViewGroup parent) {
        CommentBean entity = (CommentBean)items.get(position);

        View view = entity.getIslevel1() == 0 ?
               this.bindCommentView(position, convertView, parent, entity) : this.bindReplyView(position, convertView, parent, entity);
        // A fresh listener on each bind keeps a recycled view from acting on the comment it showed
        // before.
        view.setOnClickListener(new CommentClickListener(this, entity));
        if (this.compact) {
            view.setOnLongClickListener(new CommentLongClickListener(this, entity));
        }

        return view;
    }

    /**
     * Removes only the first entry whose comment id matches and refreshes the list; with no match
     * nothing changes and no refresh is sent.
     */
    public void removeComment(int commentId) {
        int count = this.getCount();
        int i;
        for (i = 0; i < count; ++i) {
            if (((CommentBean)items.get(i)).getCommentid() == commentId) {
                items.remove(i);
                this.notifyDataSetChanged();
                // Breaking right after removal stops the loop from reading past the list, which is
                // now one shorter than count.
                break;
            }
        }
    }

    public void setActionHandler(CommentActionHandler value) {
        this.actionHandler = value;
    }
}
