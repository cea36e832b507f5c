/*
 * Caches the views of one voucher row. dateText also carries the card password when the voucher
 * has a card number.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class VoucherViewHolder {
	public LinearLayout container;
	
	public ImageView logo;
	public TextView nameText;
	public TextView valueText;
	public TextView statusText;
	public TextView codeText;
	public TextView dateText;

}
