/*
 * Event holding either a code or a permission flag. Each constructor sets one and leaves the other
 * at its default of 0 or false.
 */
package com.sankuai.win.usercenter.event;

import lombok.Data;

import unnamed.Event;

/**
 * @Description 用户资料修改，检索权限事件
 */
@Data
public class UserCenterEvent implements Event {
    private int code;
    private boolean hasPermission;

    public UserCenterEvent(boolean hasPermission) {
        this.hasPermission = hasPermission;
    }

    public UserCenterEvent(int code) {
        this.code = code;
    }
}
