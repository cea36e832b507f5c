/*
 * Timer tick that measures a FileDownloader's progress by comparing the size of the file on disk
 * with the expected total, then reports it. While the download is not finished it also counts
 * ticks, and it triggers a retry once the count reaches MAX_IDLE_TICKS.
 */
package unnamed;

import java.io.File;
import java.util.TimerTask;

final class DownloadProgressTask extends TimerTask {
   private FileDownloader download;


   DownloadProgressTask(FileDownloader downloader) {
      download = downloader;
   }

   public final void run() {
      int progress = 0;
      if(download.filePath != null) {
         if(download.totalSize > 0L) {
            File file = new File(download.filePath);
            // If storage is unmounted, the timer is cancelled and this tick reports nothing.
            if(!download.isStorageMounted()) {
               download.cancelTimer();
               return;
            }

            if(file.exists()) {
               long length = file.length();
               if(length > 0L) {
                  // For example, 512 bytes of 2048 gives 25. A file larger than the total gives
                  // more than 100, which is reported as 0, as are a missing file, an unknown path
                  // and a total of 0.
                  int percent = (int)(length * 100L / download.totalSize);
                  progress = percent;
                  if(percent > 100) {
                     progress = 0;
                  }
               }
            }
         }
      }

      download.notifyProgress(progress);
      // count ticks without completion and retry once too many have passed
      if(!download.finished) {
         download.idleTicks++;
         if(download.idleTicks >= FileDownloader.MAX_IDLE_TICKS) {
            download.stallRetries++;
            download.retry();
         }
      }

   }
}
