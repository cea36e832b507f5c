/*
 * Mutable record of one download: its item id, target path, display metadata, format, status and
 * retry bookkeeping. The getters repair missing values: getItemId turns null into an empty string,
 * while getBookName and getAuthor write a default back into the field when it is blank. isSameItem
 * matches only on a non-blank, equal id.
 */
package unnamed;

public final class DownloadInfo {
    public String itemId = "";
    public String path = "";
    public String bookName = "";
    public String author = "未知";
    public String coverUrl = "";
    public String format = "zip";
    public int status = -1;
    public long interval = 1000L;
    public int retryCount = 0;
    public long progress = 0L;
    public String source = "";

    public final String getItemId() {
        return this.itemId == null?"":this.itemId;
    }

    public final boolean isSameItem(DownloadInfo downloadInfo) {
        boolean result = false;
        if(this.itemId!=null) {
            // A blank id never matches anything, including another blank id. For example, an id of
            // two spaces trims to length 0 and gives false.
            if (this.itemId != null && this.itemId.trim().length() > 0) {
                if (this.itemId.equals(downloadInfo.getItemId())) {
                    result = true;
                }
            }
        }
        return result;
    }

    public final String getTempPath() {
        // The partial-file path is the target path plus a suffix; for example, a/b.zip becomes
        // a/b.zip.temp.
        return this.path + ".temp";
    }

    public final String getBookName() {
        if(StringUtils.isBlank(this.bookName)) {
            this.bookName = "未知";
        }

        return this.bookName;
    }

    public final String getAuthor() {
        if(StringUtils.isBlank(this.author)) {
            this.author = "未知";
        }

        return this.author;
    }

    public final String toString() {
        return "ID : " + this.getItemId() + " author : " + this.getAuthor()
        + " bookname : " + this.getBookName();
    }
}
