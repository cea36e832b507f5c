package unnamed;

/**
 * Download event callbacks, each carrying the affected DownloadInfo: data arrival, range progress,
 * start with its size, a status change and a generic update.
 */
public interface DownloadListener {
    public void notifyData(String fileName,DownloadInfo downloadInfo);
    void notifyRange(int range, int progress,DownloadInfo downloadInfo);

    void notifyStart(String path, long size,DownloadInfo downloadInfo);

    void notifyStatus(int type,DownloadInfo downloadInfo);

    void notifyUpdate(DownloadInfo downloadInfo);
}
