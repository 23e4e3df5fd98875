/*
 * Mutable state the presenter builds for the view and for submit: whether remote data was used,
 * whether the installed version is higher, the current OpEnum state, the installed version, the
 * chosen NetInfoWrap and an app path. One instance lives in the presenter. InfoCombiner resets and
 * refills it, and download and install steps change the state in place. Because the same object is
 * handed to the view each time, a reader sees later changes without a new instance.
 */
package unnamed;

import com.sankuai.win.assistant.model.OpEnum;

public class SupportDataModel {
    private boolean fetchNetInfo = false;
    private boolean localVersionHigher = false;
    /**
     * USE_REMOTE is both the initial value and the value reset restores, so a model not yet
     * combined makes submit take the remote path.
     */
    private OpEnum state = OpEnum.USE_REMOTE;
    private String localVersion = null;
    private NetInfoWrap netInfoWrap = null;
    private String appPath = null;

    public SupportDataModel() {
    }

    /**
     * Returns every field to its declared initial value. Keep the two in step when adding a field,
     * or a stale value survives each combine.
     */
    public void reset() {
        this.fetchNetInfo = false;
        this.localVersionHigher = false;
        this.state = OpEnum.USE_REMOTE;
        this.localVersion = null;
        this.netInfoWrap = null;
        this.appPath = null;
    }

    public boolean isFetchNetInfo() {
        return this.fetchNetInfo;
    }

    public boolean isLocalVersionHigher() {
        return this.localVersionHigher;
    }

    public OpEnum getState() {
        return this.state;
    }

    public String getLocalVersion() {
        return this.localVersion;
    }

    public NetInfoWrap getNetInfoWrap() {
        return this.netInfoWrap;
    }

    public String getAppPath() {
        return this.appPath;
    }

    public void setFetchNetInfo(final boolean fetchNetInfo) {
        this.fetchNetInfo = fetchNetInfo;
    }

    public void setLocalVersionHigher(final boolean localVersionHigher) {
        this.localVersionHigher = localVersionHigher;
    }

    public void setState(final OpEnum state) {
        this.state = state;
    }

    public void setLocalVersion(final String localVersion) {
        this.localVersion = localVersion;
    }

    public void setNetInfoWrap(final NetInfoWrap netInfoWrap) {
        this.netInfoWrap = netInfoWrap;
    }

    public void setAppPath(final String appPath) {
        this.appPath = appPath;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof SupportDataModel)) return false;
        final SupportDataModel other = (SupportDataModel) o;
        if (!other.canEqual((Object) this)) return false;
        // All six fields are compared, and netInfoWrap uses its own equals. Two models are equal
        // only when their chosen wraps match flag for flag, including the icon-claim flag.
        if (this.isFetchNetInfo() != other.isFetchNetInfo()) return false;
        if (this.isLocalVersionHigher() != other.isLocalVersionHigher()) return false;
        final Object this$state = this.getState();
        final Object other$state = other.getState();
        if (this$state == null ? other$state != null : !this$state.equals(other$state)) return false;
        final Object this$localVersion = this.getLocalVersion();
        final Object other$localVersion = other.getLocalVersion();
        if (this$localVersion == null ? other$localVersion != null : !this$localVersion.equals(other$localVersion)) return false;
        final Object this$netInfoWrap = this.getNetInfoWrap();
        final Object other$netInfoWrap = other.getNetInfoWrap();
        if (this$netInfoWrap == null ? other$netInfoWrap != null : !this$netInfoWrap.equals(other$netInfoWrap)) return false;
        final Object this$appPath = this.getAppPath();
        final Object other$appPath = other.getAppPath();
        if (this$appPath == null ? other$appPath != null : !this$appPath.equals(other$appPath)) return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof SupportDataModel;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        result = result * PRIME + (this.isFetchNetInfo() ? 79 : 97);
        result = result * PRIME + (this.isLocalVersionHigher() ? 79 : 97);
        final Object $state = this.getState();
        // An enum's hashCode is identity-based, so model hashes stay consistent within one run but
        // can differ between runs.
        result = result * PRIME + ($state == null ? 43 : $state.hashCode());
        final Object $localVersion = this.getLocalVersion();
        result = result * PRIME + ($localVersion == null ? 43 : $localVersion.hashCode());
        final Object $netInfoWrap = this.getNetInfoWrap();
        result = result * PRIME + ($netInfoWrap == null ? 43 : $netInfoWrap.hashCode());
        final Object $appPath = this.getAppPath();
        result = result * PRIME + ($appPath == null ? 43 : $appPath.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Includes netInfoWrap's toString, which in turn prints the bean and the install file.
        return "SupportDataModel(fetchNetInfo=" + this.isFetchNetInfo() + ", localVersionHigher=" + this.isLocalVersionHigher() + ", state=" + this.getState() + ", localVersion=" + this.getLocalVersion() + ", netInfoWrap=" + this.getNetInfoWrap() + ", appPath=" + this.getAppPath() + ")";
    }
}
