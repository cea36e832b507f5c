/*
 * Timer task whose constructor keeps nothing and whose run body is empty.
 */
package unnamed;

import com.telnonor.download.DownloadMgrServiceProxy;

import java.util.TimerTask;

public final class ProxyCheckTask extends TimerTask {
   public ProxyCheckTask(DownloadMgrServiceProxy proxy) {}

   public final void run() {
   }
}
