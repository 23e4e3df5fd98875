package com.sankuai.win.event;

import unnamed.Event;

/**
 * UiHolder初始化之后的事件
 *
 */
public class UiHolderInitedEvent implements Event {
}
