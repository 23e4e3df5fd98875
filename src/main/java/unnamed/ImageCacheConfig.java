/*
 * Settings for the image cache: a directory path and an app version. resolveDefaults replaces a
 * null or empty path with ./cache.
 */
package unnamed;

class ImageCacheConfig {
    String path;
    int appVersion;

    public void setPath(String path) {
        this.path = path;
    }

    public void setAppVersion(int appVersion) {
        this.appVersion = appVersion;
    }

    final void resolveDefaults() {
        if (path == null || path.isEmpty()) {
            path = "./cache";
        }
    }
}
