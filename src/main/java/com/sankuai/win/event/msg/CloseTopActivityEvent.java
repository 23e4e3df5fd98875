/*
 * Signal-only event with no payload; its only data is the creation time inherited from
 * BaseRxEvent.
 */
package com.sankuai.win.event.msg;

import com.sankuai.win.event.BaseRxEvent;

public class CloseTopActivityEvent extends BaseRxEvent {

    public CloseTopActivityEvent() {
        super();
    }

    @Override
    public String toString() {
        return "CloseTopActivityEvent{}";
    }
}
