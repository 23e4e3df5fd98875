/*
 * Base event that stamps each instance with its creation time, for subclasses to share.
 */
package com.sankuai.win.event;

import unnamed.Event;

/**
 * RxEvent基类
 * <p>
 * 用于基类增加一些公共功能
 *
 */
public class BaseRxEvent implements Event {

    private static final String TAG = "BaseRxEvent";

    /**
     * The value comes from System.nanoTime, so only differences between events in one running
     * process mean anything; it is not a wall-clock time.
     */
    private final long creatTime;

    public BaseRxEvent() {
        creatTime = System.nanoTime();
    }

    public long getCreatTime() {
        return creatTime;
    }

}
