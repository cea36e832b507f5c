/*
 * Handles the notify-count request for a MessageService: it sets the service's requesting flag on
 * start and clears it on success, failure and finish. On success, each type whose count is above
 * zero is stored in the service's count map and reported through notifyNewMessage.
 */
package unnamed;

import android.util.Log;

import cn.com.wo.http.result.BaseResult;
import cn.com.wo.http.result.GetNewNotifyCountResult;
import cn.com.wo.http.result.GetNewNotifyCountResult.CountBean;

import com.telnonor.messageservice.MessageService;

import java.util.List;

public final class MessageCountCallback implements RequestCallback2 {
	// 消息数量数据回调处理

	private MessageService service;

	public MessageCountCallback(MessageService serv) {
		service = serv;
	}

	@Override
	public final void onStart() {
		MessageService.setRequesting(service, true);
	}

	@Override
	public final void onSuccess(BaseResult baseResult) {
		MessageService.setRequesting(service, false);
		GetNewNotifyCountResult xx = (GetNewNotifyCountResult) baseResult;
		List<CountBean> ca = xx.getCountlist();
		// A null list leaves the map as it is; zero counts are only logged, so an earlier stored
		// entry for that type stays.
		if (ca != null) {
			for (int i = 0; i < ca.size(); i++) {
				String type = ca.get(i).getType();
				Log.v("Message", type + "-----" + ca.get(i).getCount());
				if (ca.get(i).getCount() > 0) {
					MessageService.getCountMap(service).put(type,
							ca.get(i).getCount());
					service.notifyNewMessage(ca.get(i).getType());
				}
			}

		}
		
	}

	@Override
	public final void onFailure(String code, String msg) {
		MessageService.setRequesting(service, false);
	}

	@Override
	public final void onFinish() {
		MessageService.setRequesting(service, false);
	}
	
}
