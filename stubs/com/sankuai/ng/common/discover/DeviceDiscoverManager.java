// Stand-in for the maker's local-server discovery library: the selected device is the local server named by the setting cashier.ls.host.
package com.sankuai.ng.common.discover;

public final class DeviceDiscoverManager {
    private static final DeviceDiscoverManager INSTANCE = new DeviceDiscoverManager();

    public static DeviceDiscoverManager getInstance() {
        return INSTANCE;
    }

    public DeviceInfo getSelectedDevice() {
        DeviceInfo deviceInfo = new DeviceInfo();
        deviceInfo.deviceIp = System.getProperty("cashier.ls.host", "127.0.0.1");
        return deviceInfo;
    }
}
