/*
 * Event reporting the outcome of a user action on a message: whether it succeeded, which message
 * it was, and which action was taken, all fixed at construction.
 */
package com.sankuai.win.titlebarView.event;

import com.sankuai.ng.business.messagecenter.common.model.MessageVO;
import com.sankuai.ng.business.messagecenter.common.model.UserActionVO;

import unnamed.Event;

/**
 * @description: 消息操作结果
 **/
public class MessageHandleResultEvent implements Event {

    private boolean isSuccess;
    private MessageVO message;
    private UserActionVO.UserActionEnum action;

    /**
     * Stores the arguments as given, with no null checks on the message or the action.
     */
    public MessageHandleResultEvent(boolean isSuccess, MessageVO message, UserActionVO.UserActionEnum action) {
        this.isSuccess = isSuccess;
        this.message = message;
        this.action = action;
    }

    public boolean isSuccess() {
        return isSuccess;
    }

    public MessageVO getMessage() {
        return message;
    }

    public UserActionVO.UserActionEnum getAction() {
        return action;
    }
}
