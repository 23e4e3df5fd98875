/*
 * Accepts a wrap only when compareVersions rates its bean's version equal to the stored one, so
 * v1.2 matches 1.2. Null or empty wraps are rejected.
 */
package unnamed;

final class VersionMatchFilter implements NetInfoFilter {
    final String version;

    VersionMatchFilter(String version) {
        this.version = version;
    }

    @Override
    public boolean accept(NetInfoWrap infoWrap) {
        if (infoWrap == null || infoWrap.isEmptyWrap()) {
            return false;
        }
        return VersionUtils.compareVersions(this.version, infoWrap.getMNetInfoBean().getVersion()) == 0;
    }
}
