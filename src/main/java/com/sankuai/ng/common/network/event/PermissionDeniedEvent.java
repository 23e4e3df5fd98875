package com.sankuai.ng.common.network.event;

import unnamed.Event;

/**
 * 权限问题
 */
public class PermissionDeniedEvent implements Event{

}
