/*
 * Event carrying the new message count, fixed at construction and read back through getCount.
 */
package com.sankuai.win.titlebarView.event;

import unnamed.Event;

/**
 * @description: 消息数量改变
 **/
public class MessageCountChangeEvent implements Event {

    private int count;
    public MessageCountChangeEvent(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }
}
