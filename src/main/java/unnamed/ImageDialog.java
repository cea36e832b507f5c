/*
 * Full-screen dimmed dialog that shows one image resource, scaled to the full screen width and
 * pinned to the top or bottom with a margin. Callers first call showTopImage or showBottomImage to
 * set the image, its layout and a click value, and then call show(). A tap on the image makes
 * ImageDialogClickListener pass that value to the registered ImageClickCallback.
 */
package unnamed;

import com.mivarix.wofansclient.R;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

public final class ImageDialog extends Dialog {

    /**
     * Value handed to the click callback on a tap; each show*Image call overwrites it, and it
     * stays 0 until one of them is called.
     */
    int clickValue = 0;

    private Context context = null;
    private LayoutInflater inflater = null;
    private View contentView = null;
    private ImageView imageView = null;

    ImageClickCallback clickListener = null;

    public ImageDialog(Context context) {
        super(context, 2131165298);

        this.context = context;
        inflater = LayoutInflater.from(this.context);
        contentView = inflater.inflate(2130903115, null);
        imageView = (ImageView) contentView.findViewById(R.id.image);
        imageView.setOnClickListener(new ImageDialogClickListener(this));
        // KeyBlockingListener returns true for every key, so the back key is consumed instead of
        // cancelling the dialog; together with the outside-touch setting in show(), neither closes
        // it.
        setOnKeyListener(new KeyBlockingListener(this));
    }

    public final void showTopImage(int imageId, int clickValue, int topMargin) {
        int[] imageSize = RecycleBin.decodeResourceSize(context.getResources(), imageId);
        int screenWidth = UserSession.getCurrentUser().getScreenWidth();
        int imageWidth = screenWidth;
        // Index 0 is used as the width and index 1 as the height, and the aspect ratio is kept at
        // full screen width, multiplying before dividing to keep integer precision: a 720x360
        // image on a 1080-wide screen gets 360*1080/720 = 540. A decoded width of 0 makes this
        // division throw ArithmeticException.
        int imageHeight = imageSize[1] * screenWidth / imageSize[0];

        LinearLayout.LayoutParams viewLayoutParams = new LinearLayout.LayoutParams(imageWidth, imageHeight);
        viewLayoutParams.gravity = Gravity.TOP;
        viewLayoutParams.topMargin = topMargin;
        imageView.setLayoutParams(viewLayoutParams);
        imageView.setImageResource(imageId);
        this.clickValue = clickValue;
    }

    public final void setClickListener(ImageClickCallback listener) {
        this.clickListener = listener;
    }

    public final void showBottomImage(int imageId, int clickValue, int bottomMargin) {
        int[] imageSize = RecycleBin.decodeResourceSize(context.getResources(), imageId);
        int screenWidth = UserSession.getCurrentUser().getScreenWidth();
        int imageWidth = screenWidth;
        int imageHeight = imageSize[1] * screenWidth / imageSize[0];

        LinearLayout.LayoutParams viewLayoutParams = new LinearLayout.LayoutParams(imageWidth, imageHeight);
        viewLayoutParams.gravity = Gravity.BOTTOM;
        viewLayoutParams.bottomMargin = bottomMargin;
        imageView.setLayoutParams(viewLayoutParams);
        imageView.setImageResource(imageId);
        this.clickValue = clickValue;
    }

    @Override
    public final void show() {
        // Content, window attributes and the outside-touch setting are all applied before
        // super.show(), on every show.
        setContentView(contentView);
        setCanceledOnTouchOutside(false);

        UserSession.getCurrentUser().getScreenWidth();
        UserSession.getCurrentUser().getScreenHeight();


        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        lp.dimAmount = 0.5f;
		getWindow().setAttributes(lp);
		getWindow().setBackgroundDrawableResource(2131230735);
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE|WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

		super.show();
	}

}
