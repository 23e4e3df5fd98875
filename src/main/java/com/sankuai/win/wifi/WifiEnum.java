package com.sankuai.win.wifi;

/**
 * Network state shown by the title bar's Wi-Fi icon: no connection, a network fault, the local
 * server not reachable, or a stable connection.
 */
public enum WifiEnum {
    NONE,
    ALERT,
    ALERT_DISCONNECT_LS,
    NORMAL
}
