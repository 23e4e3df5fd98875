/*
 * Supplies SocketIO's connection settings. The URL points at the device currently selected by
 * DeviceDiscoverManager and carries store, device id and role from UserCenter as query parameters,
 * and a device counts as slave whenever it is not the master.
 */
package com.sankuai.ng.common.websocket;

import com.sankuai.ng.common.discover.DeviceDiscoverManager;
import com.sankuai.ng.common.discover.DeviceInfo;

import java.util.Collections;
import java.util.Map;

import okhttp3.HttpUrl;

import unnamed.UserCenter;

final class DefaultWebSocketConfig implements IWebSocketConfig {
    @Override
    public String getUrl() {
        // Re-evaluated on every call, so a change in the selected device or role yields a
        // different URL, and SocketIO compares URLs to decide whether to rebuild its client.
        DeviceInfo deviceInfo = DeviceDiscoverManager.getInstance().getSelectedDevice();
        // Plain http on port 3029; deviceType is sent as MASTER_POS code 1 or SLAVE_POS code 2.
        String url = new HttpUrl.Builder()
                .scheme("http")
                .host(deviceInfo.deviceIp)
                .port(3029)
                .addQueryParameter("poiId", String.valueOf(UserCenter.getInstance().getPoiId()))
                .addQueryParameter("deviceId", String.valueOf(UserCenter.getInstance().getDeviceId()))
                .addQueryParameter("deviceType", String.valueOf(UserCenter.getInstance().isMasterPos() ? DeviceType.MASTER_POS.getCode() : DeviceType.SLAVE_POS.getCode()))
                .build().toString();
        return url;
    }

    @Override
    public Map<String, String> getHeaders() {
        // No extra headers are sent.
        return Collections.emptyMap();
    }

    @Override
    public boolean isSlave() {
        return !UserCenter.getInstance().isMasterPos();
    }
}
