/*
 * Pauses and resumes downloads around phone calls, using the standard telephony call states: 0
 * idle, 1 ringing, 2 off-hook. When a call rings or is active, it collects the items of workers
 * that do not report idle into the service's paused list, changes the state of each one, and marks
 * the service as paused by a call. When the call ends, it resumes every listed item, but only if
 * that mark is set and the service has a current task. The paused list and the flag live in the
 * service and are reached through its static accessors.
 */
package unnamed;

import android.telephony.PhoneStateListener;

import com.telnonor.download.DownloadMgrService;

import java.util.Iterator;

public final class PhoneStateHandler extends PhoneStateListener {
    private DownloadMgrService service;

    private PhoneStateHandler(final DownloadMgrService service) {
        this.service = service;
    }

    public PhoneStateHandler(DownloadMgrService service, final byte b) {
        this(service);
    }

    @Override
    public final void onCallStateChanged(final int state, final String incomingNumber) {
        switch (state) {
            case 1:
            case 2: {
                // a call rings or is active: pause every running download
                if (DownloadMgrService.getQueue(this.service).hasIdleWorker()) {
                    // The list is cleared first, so it holds only the items paused for this call.
                    DownloadMgrService.getPausedItems(this.service).clear();
                    for (FileDownloader downloader : DownloadMgrService.getQueue(this.service).getWorkers()) {
                        if (!downloader.isIdle()) {
                            if (downloader.downloadInfo != null) {
                                DownloadMgrService.getPausedItems(this.service).add(downloader.downloadInfo);
                            }
                        }
                    }
                    for (DownloadInfo downloadInfo : DownloadMgrService.getPausedItems(this.service)) {
                        DownloadMgrService.changeState(this.service,false, 3, downloadInfo);
                    }
                    DownloadMgrService.setPausedByCall(this.service,true);
                }
                break;
            }
            case 0: {
                // the call ended: resume the downloads paused for it
                if (DownloadMgrService.isPausedByCall(this.service) && DownloadMgrService.getCurrentTask(this.service) != null) {
                    final Iterator<DownloadInfo> iterator = DownloadMgrService.getPausedItems(this.service).iterator();
                    while (iterator.hasNext()) {
                        // The paused list is not emptied here; it is cleared only when the next
                        // call begins.
                        this.service.resumeDownload(iterator.next());
                    }
                    break;
                }
                break;
            }
        }
        super.onCallStateChanged(state, incomingNumber);
    }
}
