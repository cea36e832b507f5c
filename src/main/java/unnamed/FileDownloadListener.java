package unnamed;

public class FileDownloadListener {
}
