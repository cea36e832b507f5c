/*
 * Bottom sheet with four share options and a cancel entry. The constructor inflates the body
 * layout into the BottomDialog and hides its header and footer. It then binds every option row,
 * option icon and the cancel text to one shared ActionSheetItemClickListener. That listener reads
 * the package-private view fields and the listener field to decide which ShareOptions callback to
 * run. Callers register their ShareOptions through setListener at any point before a tap.
 */
package unnamed;

import com.mivarix.wofansclient.R;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 上浮式选择对话框
 *
 */

public final class ActionSheetDialog extends BottomDialog {

    private Context context = null;
    private View bodyView = null;

    /**
     * Read by ActionSheetItemClickListener on every tap; while it is null, taps only dismiss the
     * sheet.
     */
    ShareOptions listener = null;

    LinearLayout option1Layout;
    LinearLayout option2Layout;
    LinearLayout option3Layout;
    LinearLayout option4Layout;

    ImageView option1Icon;
    ImageView option2Icon;
    ImageView option3Icon;
    ImageView option4Icon;

    TextView cancelText;

    public ActionSheetDialog(Context context) {
        super(context);
        this.context = context;

        LayoutInflater inflater = LayoutInflater.from(this.context);
        bodyView = inflater.inflate(2130903102, null);

        setBodyView(bodyView);

        hideHeader(View.GONE);
        hideFooter(View.GONE);

        setCancelOnTouchOutside(true);

        option1Layout = (LinearLayout) bodyView.findViewById(R.id.option1_layout);
        option2Layout = (LinearLayout) bodyView.findViewById(R.id.option2_layout);
        option3Layout = (LinearLayout) bodyView.findViewById(R.id.option3_layout);
        option4Layout = (LinearLayout) bodyView.findViewById(R.id.option4_layout);

        option1Icon = (ImageView) bodyView.findViewById(R.id.option1_icon);
        option2Icon = (ImageView) bodyView.findViewById(R.id.option2_icon);
        option3Icon = (ImageView) bodyView.findViewById(R.id.option3_icon);
        option4Icon = (ImageView) bodyView.findViewById(R.id.option4_icon);

        cancelText = (TextView) bodyView.findViewById(R.id.cancel_text);

        // Rows and icons both get the listener, so a tap on either part of an option counts; the
        // listener tells them apart by identity against these fields.
        option1Layout.setOnClickListener(itemClickListener);
        option3Layout.setOnClickListener(itemClickListener);
        option2Layout.setOnClickListener(itemClickListener);
        option4Layout.setOnClickListener(itemClickListener);

        option1Icon.setOnClickListener(itemClickListener);
        option2Icon.setOnClickListener(itemClickListener);
        option3Icon.setOnClickListener(itemClickListener);
        option4Icon.setOnClickListener(itemClickListener);

        cancelText.setOnClickListener(itemClickListener);
    }

    /**
     * Field initializers run before the constructor body, so this is already set when the
     * constructor attaches it above.
     */
    private View.OnClickListener itemClickListener = new ActionSheetItemClickListener(this);

    public final void setListener(ShareOptions listener) {
        this.listener = listener;
    }

}
