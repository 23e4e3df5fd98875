/*
 * Payload-free tick event; its only data is the inherited creation time.
 */
package com.sankuai.win.event.time;

import com.sankuai.win.event.BaseRxEvent;

public class TimeTickEvent extends BaseRxEvent {

    private static final String TAG = "TimeTickEvent";

}
