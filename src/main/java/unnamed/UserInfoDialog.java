/*
 * Dialog showing one or two circular avatars and two lines of text, with a close button wired to
 * UserInfoCloseClickListener. The accountType argument picks the single-avatar layout (1) or the
 * two-avatar layout (2). Callers fill the public avatar and text views after construction.
 */
package unnamed;

import com.mivarix.wofansclient.R;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telnonor.control.CircularImageView;

/**
 * 用户头像与信息对话框
 *
 */
public final class UserInfoDialog extends BaseDialog {

    private Context context = null;
    private LayoutInflater inflater = null;
    private View dialogView = null;

    private ImageView closeButton;

    public UserInfoDialog(Context context, int accountType) {
        super(context);

        this.context = context;
        inflater = LayoutInflater.from(this.context);
        dialogView = inflater.inflate(2130903101, null);

        closeButton = (ImageView) dialogView.findViewById(R.id.close);

        // 绑定图标布局
        firstLayout = (LinearLayout) dialogView.findViewById(R.id.avatar_layout);
        secondLayout = (RelativeLayout) dialogView.findViewById(R.id.avatars_layout);

        leftAvatar = (CircularImageView) dialogView.findViewById(R.id.left_avatar);
        rightAvatar = (CircularImageView) dialogView.findViewById(R.id.right_avatar);

        primaryText = (TextView) dialogView.findViewById(R.id.primary_text);
        secondaryText = (TextView) dialogView.findViewById(R.id.secondary_text);

        // Any other accountType leaves both layouts with the visibility they have in the inflated
        // layout.
        if(accountType == 1) {
            firstLayout.setVisibility(View.VISIBLE);
            secondLayout.setVisibility(View.GONE);
        }
        else if(accountType == 2) {
            firstLayout.setVisibility(View.GONE);
            secondLayout.setVisibility(View.VISIBLE);
        }

        closeButton.setOnClickListener(new UserInfoCloseClickListener(this));
        setContentView(dialogView);

        setCancelOnTouchOutside(true);

        // Margins in LayoutParams are raw pixels, so 16 here is not scaled by screen density;
        // contentContainer is not declared here and comes from BaseDialog.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.leftMargin = 16;
        lp.rightMargin = 16;
        contentContainer.setLayoutParams(lp);
    }

    /**
     * Wrappers for the two avatar arrangements; only their visibility is switched.
     */
    private ViewGroup firstLayout;
    private ViewGroup secondLayout;

    /**
     * Public so callers can load images and text into them after construction.
     */
    public CircularImageView leftAvatar;
    public CircularImageView rightAvatar;

    public TextView primaryText;
    public TextView secondaryText;

}
