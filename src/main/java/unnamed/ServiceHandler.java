/*
 * Runs service work on the handler's thread, chosen by message code. Code 0 shows the text in
 * msg.obj, code 1 shows a fixed string resource, and code 2 restarts the current task and
 * increments the retry count. Code 16 sets status 5 on the item in msg.obj, shows a completion
 * toast and refreshes the downloads. Other codes are ignored.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.telnonor.download.DownloadMgrService;

public final class ServiceHandler extends Handler {
   private DownloadMgrService service;


   public ServiceHandler(DownloadMgrService service) {
      this.service = service;
   }

   public final void handleMessage(Message msg) {
      switch(msg.what) {
      case 0:
         String text = (String)msg.obj;
         if(text != null) {
            ToastUtils.show(this.service, text, false);
         }
         break;
      case 1:
         ToastUtils.show(this.service, this.service.getString(2131099804), false);
         break;
      case 2:
         // The count is read before restartTask and written after it, so restartTask still sees
         // the old count.
         int retryCount = DownloadMgrService.getRetryCount(this.service) + 1;
         DownloadMgrService.restartTask(this.service, DownloadMgrService.getCurrentTask(this.service));
         DownloadMgrService.setRetryCount(this.service, retryCount);
         break;
      case 16:
         DownloadInfo info = (DownloadInfo)msg.obj;
         info.status = 5;
         ToastUtils.show(this.service, info.getBookName() + "下载完成", true);
         DownloadMgrService.refreshDownloads(this.service, true);
         break;
      default:
         break;
      }

   }
}
