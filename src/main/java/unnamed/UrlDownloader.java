package unnamed;

public class UrlDownloader {
}
