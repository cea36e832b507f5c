/*
 * Holds the download workers and fans out their events. initWorkers creates the pool and registers
 * the queue as each worker's listener. Each notify method forwards first to the single global
 * listener, if one is set, and then to the listener registered for the item's id. The remaining
 * methods scan the workers to start, stop or inspect tasks by item id or by what isIdle reports.
 */
package unnamed;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class DownloadQueue {
    List<FileDownloader> workers = new ArrayList();
    /**
     * Per-item listeners keyed by item id; getListener returns null for ids that have no entry.
     */
    Map<String, DownloadListener> listeners = new HashMap();
    /**
     * Counter advanced by nextTask; taken modulo 1, it always selects the first worker.
     */
    int index = 0;
    DownloadListener listener = null;

    public DownloadListener getListener(String itemId) {
        return this.listeners.get(itemId);
    }

    public DownloadQueue() {
        this.initWorkers();
    }

    public void initWorkers() {
        // The bound is inclusive at 0, so the loop runs exactly once and the pool holds one
        // worker.
        for(int i = 0; i <= 0; ++i) {
            FileDownloader worker = new FileDownloader();
            // The queue registers itself as the worker's listener, so worker events pass through
            // the notify methods below.
            worker.addListener(this);
            this.workers.add(worker);
        }

    }

    public void notifyRange(int startRange, int rangeCount,DownloadInfo downloadInfo) {
        if(this.listener != null) {
            this.listener.notifyRange(startRange, rangeCount,downloadInfo);
        }

        if(this.getListener(downloadInfo.getItemId()) != null) {
            this.getListener(downloadInfo.getItemId()).notifyRange(startRange, rangeCount,downloadInfo);
        }

    }

    public void notifyStatus(int type,DownloadInfo item) {
        if(this.listener != null) {
            this.listener.notifyStatus(type,item);
        }

        if(this.getListener(item.getItemId()) != null) {
            this.getListener(item.getItemId()).notifyStatus(type,item);
        }

    }

    public void notifyUpdate(DownloadInfo item) {
        if(this.listener != null) {
            this.listener.notifyUpdate(item);
        }

        if(this.getListener(item.getItemId()) != null) {
            this.getListener(item.getItemId()).notifyUpdate(item);
        }

    }

    public void pauseTask(DownloadInfo item, boolean manual) {
        Iterator iterator = this.workers.iterator();

        while(iterator.hasNext()) {
            FileDownloader worker = (FileDownloader)iterator.next();
            // The scan ends at the first worker that has no item, so workers after it are not
            // checked.
            if(worker.downloadInfo == null) {
                break;
            }

            if(worker.downloadInfo.getItemId().equals(item.getItemId())) {
                // Stops every scanned worker whose item id equals the given one, calling stop with
                // false.
                worker.stop(false);
            }
        }

    }

    public void setListener(DownloadListener listener) {
        this.listener = listener;
    }
    /**
     * The stream is not forwarded; listeners receive the item's path instead.
     */
    public void notifyData(ByteArrayOutputStream bos,DownloadInfo downloadInfo){
        if(listener!=null){
            listener.notifyData(downloadInfo.path,downloadInfo);
        }
        if(this.getListener(downloadInfo.getItemId()) != null) {
            this.getListener(downloadInfo.getItemId()).notifyData(downloadInfo.path, downloadInfo);
        }
    }
    public void notifyStart(String url, long size, String path, DownloadInfo item) {
        if(item==null){
            Log.v("download"," start error item = null");
        }
        if(this.listener != null) {
            this.listener.notifyStart(url, size,item);
        }
        if(this.getListener(item.getItemId()) != null) {
            // Only the per-item listener is affected by size. A size of 1500 bytes sends it
            // notifyRange(0, 0), while 2048 or more sends notifyStart. The global listener always
            // receives notifyStart.
            if(size < 2048L) {
                this.getListener(item.getItemId()).notifyRange(0, 0,item);
            } else {
                this.getListener(item.getItemId()).notifyStart(url, size,item);
            }
        }
    }

    /**
     * Returns true as soon as a worker reports isIdle() false. It returns false when every worker
     * reports idle or the list is empty.
     */
    public boolean hasIdleWorker() {
        Iterator iter = this.workers.iterator();

        FileDownloader worker;
        do {
            if(!iter.hasNext()) {
                return false;
            }
            worker = (FileDownloader)iter.next();
        } while(worker.isIdle());

        return true;
    }

    /**
     * Starts the item on the first worker that reports idle and returns true. It returns false
     * when no worker is idle.
     */
    public boolean assignTask(DownloadInfo item) {
        Iterator iterator = this.workers.iterator();

        FileDownloader worker;
        do {
            if(!iterator.hasNext()) {
                return false;
            }

            worker = (FileDownloader)iterator.next();
        } while(!worker.isIdle());

        worker.start(item);
        return true;
    }

    /**
     * Acts only when isAnyBusy() is false. It then takes the item held by the first worker, stops
     * that worker, advances index, and returns the item, which can be null. Otherwise it returns
     * null.
     */
    public DownloadInfo nextTask() {
        DownloadInfo info = null;
        if(!this.isAnyBusy()) {
            FileDownloader worker = this.workers.get(this.index % 1);
            info = worker.downloadInfo;
            worker.stop(false);
            ++this.index;
        }

        return info;
    }

    /**
     * Like pauseTask, the scan ends at the first worker without an item; a worker whose item id
     * matches renames its temp file.
     */
    public void refreshTask(DownloadInfo item) {
        Iterator<FileDownloader> iterator = this.workers.iterator();

        while(iterator.hasNext()) {
            FileDownloader fileDownloader = iterator.next();
            if(fileDownloader.downloadInfo == null) {
                break;
            }

            if(fileDownloader.downloadInfo.getItemId().equals(item.getItemId())) {
                fileDownloader.renameTempFile(fileDownloader.downloadInfo.getTempPath());
            }
        }

    }

    /**
     * The loop keeps the isIdle() value of the current worker and stops at the first one that
     * reports true. The result is therefore true if any worker reports idle, and false for an
     * empty list.
     */
    public boolean isAnyBusy() {
        boolean result = false;

        Iterator iterator = this.workers.iterator();

        while(iterator.hasNext()) {
            FileDownloader worker = (FileDownloader)iterator.next();
            result = worker.isIdle();
            if(result) {
                break;
            }
        }

        return result;
    }

    /**
     * Returns true only for a worker that holds an item matching by isSameItem and that reports
     * isIdle() false. Workers with no item are skipped.
     */
    public boolean isDownloading(DownloadInfo item) {
        Iterator iterator = this.workers.iterator();

        FileDownloader worker;
        do {
            do {
                do {
                    if(!iterator.hasNext()) {
                        return false;
                    }

                    worker = (FileDownloader)iterator.next();
                } while(worker.downloadInfo == null);
            } while(!item.isSameItem(worker.downloadInfo));
        } while(worker.isIdle());

        return true;
    }
    public List<FileDownloader> getWorkers(){
        return workers;
    }
}
