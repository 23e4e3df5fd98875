/*
 * Event carrying a login-related status code, one of the six ACTION constants, plus a message.
 */
package com.sankuai.win.usercenter.event;

import unnamed.Event;

public class LoginStatusEvent implements Event {

    /** 登录成功广播 */
    public static final int ACTION_LOGIN_SUCCESS = 1;

    /** 解绑成功广播 */
    public static final int ACTION_UNBIND_SUCCESS = 2;

    /** 登出成功广播 */
    public static final int ACTION_LOGOUT_SUCCESS = 3;

    /** 解绑成功广播 => 主点 */
    public static final int ACTION_UNBIND_MASTER_POINT = 4;

    /** 解绑成功广播 => 分点 */
    public static final int ACTION_UNBIND_POINT = 5;

    /** 用户准备登出 */
    public static final int ACTION_PRE_LOGOUT = 6;

    public int status;

    /**
     * Empty by default so the one-argument constructor leaves it non-null; the two-argument
     * constructor stores whatever is passed.
     */
    public String message = "";

    public LoginStatusEvent(int status) {
        this.status = status;
    }

    public LoginStatusEvent(int status, String message) {
        this.status = status;
        this.message = message;
    }
}
