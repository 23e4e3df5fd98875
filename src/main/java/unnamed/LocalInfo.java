/*
 * Holds what LocalVersionRepository reports about the installed app: whether it is installed, its
 * version string and its path. applyLocalInfo reads the installed flag and version, and
 * LocalAppRunner reads the path to launch it. equals, hashCode and toString cover all three
 * fields.
 */
package unnamed;

public class LocalInfo {
    private boolean mInstalled = false;
    private String mInstalledVersion = null;
    private String mLocalPath = null;

    public LocalInfo() {
    }

    public boolean isMInstalled() {
        return this.mInstalled;
    }

    public String getMInstalledVersion() {
        return this.mInstalledVersion;
    }

    public String getMLocalPath() {
        return this.mLocalPath;
    }

    public void setMInstalled(final boolean mInstalled) {
        this.mInstalled = mInstalled;
    }

    public void setMInstalledVersion(final String mInstalledVersion) {
        this.mInstalledVersion = mInstalledVersion;
    }

    public void setMLocalPath(final String mLocalPath) {
        this.mLocalPath = mLocalPath;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof LocalInfo)) return false;
        final LocalInfo other = (LocalInfo) o;
        // Checking canEqual on the other object lets a subclass that narrows canEqual refuse
        // equality with a plain LocalInfo, which keeps equals symmetric.
        if (!other.canEqual((Object) this)) return false;
        if (this.isMInstalled() != other.isMInstalled()) return false;
        final Object this$mInstalledVersion = this.getMInstalledVersion();
        final Object other$mInstalledVersion = other.getMInstalledVersion();
        if (this$mInstalledVersion == null ? other$mInstalledVersion != null : !this$mInstalledVersion.equals(other$mInstalledVersion)) return false;
        final Object this$mLocalPath = this.getMLocalPath();
        final Object other$mLocalPath = other.getMLocalPath();
        if (this$mLocalPath == null ? other$mLocalPath != null : !this$mLocalPath.equals(other$mLocalPath)) return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof LocalInfo;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        // Each field is folded in with prime 59. Booleans map to 79 or 97 and null fields to 43,
        // so objects equal under equals get equal hashes.
        result = result * PRIME + (this.isMInstalled() ? 79 : 97);
        final Object $mInstalledVersion = this.getMInstalledVersion();
        result = result * PRIME + ($mInstalledVersion == null ? 43 : $mInstalledVersion.hashCode());
        final Object $mLocalPath = this.getMLocalPath();
        result = result * PRIME + ($mLocalPath == null ? 43 : $mLocalPath.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "LocalInfo(mInstalled=" + this.isMInstalled() + ", mInstalledVersion=" + this.getMInstalledVersion() + ", mLocalPath=" + this.getMLocalPath() + ")";
    }
}
