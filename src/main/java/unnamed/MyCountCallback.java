package unnamed;

import com.mivarix.wofansclient.R;

import cn.com.wo.http.result.BaseResult;
import cn.com.wo.http.result.GetMyCountResult;

import java.util.List;

final class MyCountCallback implements RequestCallback2 {
	MyCountCallback(MyFragment fragment) {
		this.fragment = fragment;
	}

	private MyFragment fragment;

	@Override
	public final void onStart() {

	}

	@Override
	public final void onFinish() {

	}

	@Override
	public final void onSuccess(BaseResult result) {
		List<GetMyCountResult.MyCount> list = ((GetMyCountResult) result).getList();
		if (fragment.getActivity() != null && list != null &&
				list.size() > 0) {
			GetMyCountResult.MyCount myCount = list.get(0);
			fragment.messageCountText.setText(fragment.getActivity().getResources().getString(R.string.my_count, myCount.getMyMessageCount()));
			fragment.dynamicCountText.setText(fragment.getActivity().getResources().getString(R.string.my_count, myCount.getMyDynamicCount()));
			fragment.collectionCountText.setText(fragment.getActivity().getResources().getString(R.string.my_count, myCount.getMycolcount()));
			fragment.loveCountText.setText(fragment.getActivity().getResources().getString(R.string.my_loves, myCount.getMylovecount()));
		}
	}

	@Override
	public final void onFailure(String code, String message) {

	}
}
