package unnamed;

public class FileDownloader {
}
