/*
 * Reports a network connectivity change as one flag, set at construction and only read afterwards.
 */
package com.sankuai.win.event.net;

import unnamed.Event;

/**
 * 网络链接变化
 */
public class NetStatusChangeEvent implements Event {

    private boolean isConnected;

    public NetStatusChangeEvent(boolean isConnected) {
        this.isConnected = isConnected;
    }

    public boolean isConnected(){return isConnected;}
}
