/*
 * Renders card voucher rows and drives claiming. bindVoucherState picks one of three looks:
 * expired by deadline; claimable (getstatus 1), whose click starts a claim; and claimed (getstatus
 * 2), which shows the decrypted password and opens the rules page on click. A claim passes through
 * VoucherGetClickListener, requestReceive and RequestTask, and VoucherCallback then updates the
 * matching item and redraws the row saved in the shared fields.
 */
package unnamed;

import com.mivarix.wofansclient.R;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.wo.http.result.MyCardVoucherResult;

import java.util.List;

/**
 * 卡券适配器
 * 
 */
public final class VoucherAdapter extends ViewListAdapter {

	private GetPrizeRequest request;
	private RequestTask executor;

	private LayoutInflater inflater;

	/**
	 * These fields are shared with VoucherGetClickListener and VoucherCallback. A click stores the
	 * tapped row's holder and voucher here, and the callback rebinds them after a successful
	 * claim. pendingUnid names the item whose status becomes 2.
	 */
	VoucherViewHolder holder = new VoucherViewHolder();
	MyCardVoucherResult.CardVoucherBean pendingVoucher = new MyCardVoucherResult.CardVoucherBean();
	String pendingUnid = "";

	LoadingDialog loadingDialog = null;
	Context context;

	private RequestCallback2 callback = new VoucherCallback(this);

	public VoucherAdapter(Context context, List tvLivesList) {
		// Starts with no items, so rows appear once setItems or addItems supplies CardVoucherBean
		// objects.
		super(null);
		this.context = context;
		inflater = LayoutInflater.from(this.context);
	}

	@Override
	public View getItemView(int position, View convertView, ViewGroup parent) {

		MyCardVoucherResult.CardVoucherBean cardVoucher = (MyCardVoucherResult.CardVoucherBean) items
				.get(position);

		VoucherViewHolder holder = null;
		if (convertView == null) {
			convertView = inflater.inflate(
					R.layout.macro_list_item_cardvoucher, null);
			convertView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

			holder = new VoucherViewHolder();
			holder.container = (LinearLayout) convertView
					.findViewById(R.id.card_container);
			holder.logo = (ImageView) convertView
					.findViewById(R.id.prize_img_iv);
			holder.nameText = (TextView) convertView
					.findViewById(R.id.prize_name_tv);
			holder.valueText = (TextView) convertView
					.findViewById(R.id.prize_price_tv);
			holder.statusText = (TextView) convertView
					.findViewById(R.id.status_tv);
			holder.codeText = (TextView) convertView
					.findViewById(R.id.ticketCode_tv);
			holder.dateText = (TextView) convertView
					.findViewById(R.id.password_tv);

			convertView.setTag(holder);
		} else {
			holder = (VoucherViewHolder) convertView.getTag();
		}

		String url = cardVoucher.getPhotopath();
		ImageLoaderHelper.getInstance().displayPhoto(holder.logo, url);

		holder.nameText.setText("" + cardVoucher.getPrizename());
		holder.valueText.setText(cardVoucher.getPrizevalue() + "元"
				+ cardVoucher.getPrizetypename());

		bindVoucherState(holder, cardVoucher);

		return convertView;

	}

	public void requestReceive(String imei, String fansId, String unid) {
		// The RequestTask is created once with the shared callback and then reused. Each call
		// replaces the pending unid and the request, so a response is matched against the latest
		// claim's id only.
		if (executor == null) {
			executor = new RequestTask(callback);
		}

		pendingUnid = unid;

		request = new GetPrizeRequest(imei, fansId, unid);
		executor.execute(request);
	}

	public void bindVoucherState(VoucherViewHolder holder,
			MyCardVoucherResult.CardVoucherBean cardVoucher) {
		// Both texts are cleared first because a recycled row may still show another voucher's
		// values. A status other than 1 or 2 leaves them empty.
		holder.codeText.setText("");
		holder.dateText.setText("");

		// Expiry takes precedence over status. Once the current time is past the deadline
		// converted by AppUtils.toMillis, the row shows as invalid and loses its click listener,
		// even if the voucher was claimed.
		if (System.currentTimeMillis() > AppUtils.toMillis(cardVoucher
				.getDeadline())) {
			holder.logo.setImageResource(R.drawable.duihuan_bg_icon_disabled);
			holder.nameText.setText(cardVoucher.getPrizename());

			holder.statusText.setText("已失效");
			holder.statusText.setTextColor(context.getResources().getColor(
					R.color.ticket_disabled_text_color));
			holder.dateText.setTag("领取时间已过期，该卡券已失效");
			holder.container.setOnClickListener(null);
		} else if (cardVoucher.getGetstatus() == 1) {
			holder.statusText.setText("点击领取");
			holder.statusText.setTextColor(context.getResources().getColor(
					R.color.ticket_getting_text_color));

			holder.dateText.setText("领取有效期："
					+ AppUtils.formatDeadline(cardVoucher.getDeadline())
					+ " 前");

			holder.container.setOnClickListener(new VoucherGetClickListener(
					this, cardVoucher, holder));

		} else if (cardVoucher.getGetstatus() == 2) {
			holder.statusText.setText("已领取");
			holder.statusText.setTextColor(context.getResources().getColor(
					R.color.ticket_disabled_text_color));

			// 这里要解密
			String imei = DeviceInfo2.getImei();
			String fansId = UserSession.getCurrentUser().getFansid();
			String cardPassword = CardPasswordCrypto.decryptCardPassword(imei,
					fansId, cardVoucher.getCardpwd());

			// A blank card number means the voucher is a single code shown on the code line.
			// Otherwise the number and the decrypted password take separate lines.
			if (StringUtils.isBlank(cardVoucher.getCardno())) {
				// 券码显示，密码隐藏
				holder.codeText.setText("券码：" + cardPassword);
				holder.dateText.setText("");
			} else {
				// 有卡号密码形式的卡
				holder.codeText.setText("卡号：" + cardVoucher.getCardno());
				holder.dateText.setText("密码：" + cardPassword);
			}

			holder.container
					.setOnClickListener(new VoucherRuleClickListener(this));
		}

	}

}
