package com.sankuai.win.titlebarView.event;

import unnamed.Event;

/**
 * @description:消息列表关闭
 **/
public class MessageListDialogDismissEvent implements Event {
}
