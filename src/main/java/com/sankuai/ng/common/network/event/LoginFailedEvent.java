package com.sankuai.ng.common.network.event;

import unnamed.Event;

/**
 * 登录失败
 */
public class LoginFailedEvent implements Event {

}
