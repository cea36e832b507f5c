/*
 * Retries a download, then stores the retry count read before the call plus one. retry() itself
 * still sees the old count.
 */
package unnamed;

final class RetryTask implements Runnable {
   private FileDownloader download;


   RetryTask(FileDownloader downloader) {
      download = downloader;
   }

   public final void run() {
      FileDownloader downloader = download;
      int retries = downloader.retryCount + 1;
      download.retry();
      downloader.retryCount = retries;
   }
}
