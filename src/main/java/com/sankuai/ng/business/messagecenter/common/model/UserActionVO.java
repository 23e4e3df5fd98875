package com.sankuai.ng.business.messagecenter.common.model;

import com.sankuai.ng.common.annotation.Keep;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import unnamed.UserActionVoBuilder;

/**
 * @Description 消息行为
 *
 */
@Keep
@Data
@AllArgsConstructor
@NoArgsConstructor
public class UserActionVO {

    private UserActionEnum action;

    private String actionName;

    /**
     * 主要行为
     */
    private boolean mainAction;

    /**
     * 用户操作时是否添加到待办
     */
    private boolean addTodo;

    public static UserActionVoBuilder builder() {
        return new UserActionVoBuilder();
    }

    /**
     * Closing by hand, closing automatically, clicking the body, and clicking the first or second
     * button.
     */
    public enum UserActionEnum{
        // 手动关闭
        CLOSE,
        // 自动关闭
        AUTO_CLOSE,
        // 点击正文
        BODY,
        // 点击按钮1
        FIRST,
        // 点击按钮2
        SECOND;
    }
}
