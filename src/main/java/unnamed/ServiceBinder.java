/*
 * Binder for the download service; its constructor ignores the service and keeps no state.
 */
package unnamed;

import android.os.Binder;

import com.telnonor.download.DownloadMgrService;

public final class ServiceBinder extends Binder {

   public ServiceBinder(DownloadMgrService service) {}
}
