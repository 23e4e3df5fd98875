/*
 * Wraps a NetInfoBean with the flags the presenter needs: whether the net fetch failed, whether
 * the info is local, the install exe file, and whether the icon download was claimed. chooseInfo
 * and applyLocalInfo compare the bean's version. installExe writes mInstallExe and runInstalledExe
 * reads it. The icon path in bindModel goes through canDownloadAppIcon.
 */
package unnamed;

import com.sankuai.win.assistant.repository.bean.NetInfoBean;

import java.io.File;

public class NetInfoWrap {
    private boolean isNetInfoFail = false;
    private boolean isLocalInfo = false;
    private NetInfoBean mNetInfoBean = null;
    private File mInstallExe = null;
    /**
     * volatile so the first, unlocked read in canDownloadAppIcon sees a claim made on another
     * thread.
     */
    private volatile boolean hasDownloadedAppIcon = false;

    public NetInfoWrap() {
    }

    /**
     * Empty when there is no bean or the bean's version is empty.
     */
    public boolean isEmptyWrap() {
        return this.mNetInfoBean == null || EmptyUtils.isEmpty(this.mNetInfoBean.getVersion());
    }

    /**
     * Returns true at most once per instance. The first caller sets the flag inside the lock, and
     * every later call on any thread returns false without locking.
     */
    public boolean canDownloadAppIcon() {
        if (hasDownloadedAppIcon) {
            return false;
        }
        synchronized (this) {
            // The second check inside the lock stops two threads that both passed the first check
            // from both getting true.
            if (hasDownloadedAppIcon) {
                return false;
            }
            hasDownloadedAppIcon = true;
        }
        return true;
    }

    public boolean isNetInfoFail() {
        return this.isNetInfoFail;
    }

    public boolean isLocalInfo() {
        return this.isLocalInfo;
    }

    public NetInfoBean getMNetInfoBean() {
        return this.mNetInfoBean;
    }

    public File getMInstallExe() {
        return this.mInstallExe;
    }

    public boolean isHasDownloadedAppIcon() {
        return this.hasDownloadedAppIcon;
    }

    public void setNetInfoFail(final boolean isNetInfoFail) {
        this.isNetInfoFail = isNetInfoFail;
    }

    public void setLocalInfo(final boolean isLocalInfo) {
        this.isLocalInfo = isLocalInfo;
    }

    public void setMNetInfoBean(final NetInfoBean mNetInfoBean) {
        this.mNetInfoBean = mNetInfoBean;
    }

    public void setMInstallExe(final File mInstallExe) {
        this.mInstallExe = mInstallExe;
    }

    /**
     * Setting false allows one more claim through canDownloadAppIcon.
     */
    public void setHasDownloadedAppIcon(final boolean hasDownloadedAppIcon) {
        this.hasDownloadedAppIcon = hasDownloadedAppIcon;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof NetInfoWrap)) return false;
        final NetInfoWrap other = (NetInfoWrap) o;
        if (!other.canEqual((Object) this)) return false;
        if (this.isNetInfoFail() != other.isNetInfoFail()) return false;
        if (this.isLocalInfo() != other.isLocalInfo()) return false;
        final Object this$mNetInfoBean = this.getMNetInfoBean();
        final Object other$mNetInfoBean = other.getMNetInfoBean();
        if (this$mNetInfoBean == null ? other$mNetInfoBean != null : !this$mNetInfoBean.equals(other$mNetInfoBean)) return false;
        final Object this$mInstallExe = this.getMInstallExe();
        final Object other$mInstallExe = other.getMInstallExe();
        if (this$mInstallExe == null ? other$mInstallExe != null : !this$mInstallExe.equals(other$mInstallExe)) return false;
        // equals includes mutable flags, so claiming the icon download changes both equality and
        // hashCode. Do not keep a wrap as a hash key across that change.
        if (this.isHasDownloadedAppIcon() != other.isHasDownloadedAppIcon()) return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof NetInfoWrap;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        result = result * PRIME + (this.isNetInfoFail() ? 79 : 97);
        result = result * PRIME + (this.isLocalInfo() ? 79 : 97);
        final Object $mNetInfoBean = this.getMNetInfoBean();
        result = result * PRIME + ($mNetInfoBean == null ? 43 : $mNetInfoBean.hashCode());
        final Object $mInstallExe = this.getMInstallExe();
        result = result * PRIME + ($mInstallExe == null ? 43 : $mInstallExe.hashCode());
        result = result * PRIME + (this.isHasDownloadedAppIcon() ? 79 : 97);
        return result;
    }

    @Override
    public String toString() {
        return "NetInfoWrap(isNetInfoFail=" + this.isNetInfoFail() + ", isLocalInfo=" + this.isLocalInfo() + ", mNetInfoBean=" + this.getMNetInfoBean() + ", mInstallExe=" + this.getMInstallExe() + ", hasDownloadedAppIcon=" + this.isHasDownloadedAppIcon() + ")";
    }
}
