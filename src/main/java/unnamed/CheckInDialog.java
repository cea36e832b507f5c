/*
 * Builds the check-in result dialog from a layout and chooses which tips block to show. Its two
 * text views and two image views are public fields that callers fill after construction, and a tap
 * on close or outside the dialog dismisses it.
 */
package unnamed;

import com.mivarix.wofansclient.R;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * 签到结果对话框: the fan's points beside the fan's picture, the star's points beside the star's
 * logo. styleOne shows the first tips block, styleTwo the second.
 */
public final class CheckInDialog extends Dialog {
    public TextView primaryText;
    public TextView secondaryText;
    public ImageView leftAvatar;
    public ImageView rightAvatar;

    public CheckInDialog(Context context, int style) {
        // The theme is passed as a raw resource number, the same one ConfirmDialog uses.
        super(context, 2131165294);
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_qiandao, null);
        setContentView(contentView);
        View firstTips = contentView.findViewById(R.id.ll_qiandao_tips1);
        View secondTips = contentView.findViewById(R.id.rl_qiandao_tips2);
        // Any style other than styleTwo, including styleOne or an unknown value, shows the first
        // block.
        if (style == CheckInDialogHelper.styleTwo) {
            firstTips.setVisibility(View.GONE);
            secondTips.setVisibility(View.VISIBLE);
        } else {
            firstTips.setVisibility(View.VISIBLE);
            secondTips.setVisibility(View.GONE);
        }
        leftAvatar = (ImageView) contentView.findViewById(R.id.civ_my_head_img);
        primaryText = (TextView) contentView.findViewById(R.id.tv_fanspoints);
        rightAvatar = (ImageView) contentView.findViewById(R.id.civ_star_head_img);
        secondaryText = (TextView) contentView.findViewById(R.id.tv_starpoints);
        // The layout must contain the close view, or this line throws a NullPointerException.
        contentView.findViewById(R.id.close).setOnClickListener(new CheckInCloseClickListener(this));
        setCanceledOnTouchOutside(true);
    }
}
