package com.sankuai.ng.common.network.event;

import unnamed.Event;

/**
 * 主收银机被解绑
 */
public class MasterPosUnbindEvent implements Event {

}
