package com.sankuai.ng.common.network.event;

import unnamed.Event;

/**
 * 本地机器被解绑
 */
public class CurrentPosUnbindEvent implements Event {

}
