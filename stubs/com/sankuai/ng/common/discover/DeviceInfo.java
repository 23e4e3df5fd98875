// Stand-in for the maker's local-server discovery library: a found device.
package com.sankuai.ng.common.discover;

public class DeviceInfo {
    public String deviceIp;
}
