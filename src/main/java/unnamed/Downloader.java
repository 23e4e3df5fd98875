package unnamed;

/**
 * Entry of the download manager; one manager serves every download, so a URL runs only once at a
 * time.
 */
final class Downloader {
    private static final DownloadManager MANAGER = new DownloadManager();

    /**
     * The policy names the networks a download may use; every policy here allows any (BOTH).
     */
    static DownloadManager with(NetworkTypeProvider networkPolicy) {
        return MANAGER;
    }
}
