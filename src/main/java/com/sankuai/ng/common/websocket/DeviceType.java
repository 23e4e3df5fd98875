/*
 * Device roles, each with a numeric code and a description; only the code is exposed through a
 * getter.
 */
package com.sankuai.ng.common.websocket;

public enum DeviceType {
    /**
     * 主pos
     */
    MASTER_POS(1, "主pos"),
    /**
     * 副pos
     */
    SLAVE_POS(2, "副pos"),
    /**
     * 主pos+服务员
     */
    MASTER_POS_AND_WAITER(3, "主pos+服务员"),
    /**
     * 服务员
     */
    WAITER(4, "服务员"),
    /**
     * 主pos + 副pos + 服务员
     */
    POS_AND_WAITER(7, "主pos+副pos+服务员");

    /**
     * DefaultWebSocketConfig sends this code as the deviceType query parameter of the connection
     * URL.
     */
    int code;
    String desc;

    DeviceType(int code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public int getCode() {
        return code;
    }
}
