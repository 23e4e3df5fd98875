package com.sankuai.ng.business.messagecenter.common;

import com.sankuai.ng.business.messagecenter.common.model.MessageVO;
import com.sankuai.ng.business.messagecenter.common.model.UserActionVO;
import com.sankuai.ng.common.annotation.Keep;

import lombok.AllArgsConstructor;
import lombok.NoArgsConstructor;

import unnamed.Event;

/**
 * @Description 消息中心事件
 */
@Keep
@AllArgsConstructor
@NoArgsConstructor
public class MessageCenterEvent implements Event {
    /**
     * 是否来自于待办
     */
    public boolean fromTodo;
    /**
     * MessageVO
     */
    public MessageVO mMessageVO;

    /**
     * 行为
     */
    public UserActionVO.UserActionEnum mUserActionEnum;
}
